/*
 * Fills one row per WorkStatusVO, dividing the done length by the total to get a percentage that
 * drives both a text label and a progress bar. The period text and the day-wise or month-wise
 * label come from constructor arguments and are the same on every row. A caller who wants the
 * photo button calls setOnClickListner before rows are bound, and the row then reports its status
 * id through ImagesListner.
 */
package com.ixsanor.ugd.graphs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.WorkStatusVO;

import java.util.ArrayList;

/**
 * One row per stage of the status report: the kilometres done in the period against the total
 * length, the period and whether it is day-wise or month-wise, and a photos button when a
 * listener is set.
 */
public class GraphsAdapter extends RecyclerView.Adapter<GraphsAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<WorkStatusVO> workStatusVOs;
    /**
     * Only the exact value "monthWise" selects the month label; any other value, null included,
     * shows "Day wise".
     */
    String type;
    /**
     * Shown unchanged on every row.
     */
    String dates;
    ImagesListner mImagesListner;

    public interface ImagesListner {
        void onImageClickListner(Long id);
    }

    public GraphsAdapter(Context context, ArrayList<WorkStatusVO> workStatusVOs, String type, String dates) {
        this.mContext = context;
        this.workStatusVOs = workStatusVOs;
        this.type = type;
        this.dates = dates;
    }

    /**
     * Must be set before rows bind; rows already on screen keep their button visibility until they
     * are rebound.
     */
    public void setOnClickListner(ImagesListner imagesListner) {
        this.mImagesListner = imagesListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_graph_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final WorkStatusVO workStatusVO = workStatusVOs.get(position);
        // Null lengths count as 0, so unboxing cannot throw.
        double done = workStatusVO.getWorkLenght() == null ? 0 : workStatusVO.getWorkLenght();
        double total = workStatusVO.getTotalLenght() == null ? 0 : workStatusVO.getTotalLenght();
        // A total of 0 gives 0% instead of dividing by zero. For example, 3.5 done of 14 total
        // gives 25.0, which shows as "25.00%" with a bar progress of 25.
        double percent = total > 0 ? done * 100 / total : 0;
        holder.statusName.setText(workStatusVO.getGovtWorkStatus());
        // String.format uses the default locale, so the decimal separator follows the device
        // setting.
        holder.statusKms.setText(String.format("%.2f of %.2f Km", done, total));
        holder.statusPercent.setText(String.format("%.2f", percent) + "%");
        // The cast drops the fraction, so 99.9 sets the progress to 99.
        holder.statusBar.setProgress((int) percent);
        holder.statusPeriod.setText(dates);
        // Calling equals on the literal keeps a null type from throwing.
        holder.statusWise.setText("monthWise".equals(type) ? "Month wise" : "Day wise");
        holder.statusPhotos.setVisibility(mImagesListner != null ? View.VISIBLE : View.GONE);
        // The click handler is attached on every bind, but it can only be reached through the
        // button, which is shown only when a listener is set.
        holder.statusPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the status id, not the row position.
                mImagesListner.onImageClickListner(workStatusVO.getGovtWorkStatusId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return workStatusVOs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once per holder and reused when rows recycle.
         */
        TextView statusName, statusKms, statusPercent, statusPeriod, statusWise;
        ProgressBar statusBar;
        LinearLayout statusPhotos;

        public MyViewHolder(View itemView) {
            super(itemView);
            statusName = (TextView) itemView.findViewById(R.id.status_name);
            statusKms = (TextView) itemView.findViewById(R.id.status_kms);
            statusPercent = (TextView) itemView.findViewById(R.id.status_percent);
            statusBar = (ProgressBar) itemView.findViewById(R.id.status_bar);
            statusPeriod = (TextView) itemView.findViewById(R.id.status_period);
            statusWise = (TextView) itemView.findViewById(R.id.status_wise);
            statusPhotos = (LinearLayout) itemView.findViewById(R.id.status_photos);
        }
    }
}
