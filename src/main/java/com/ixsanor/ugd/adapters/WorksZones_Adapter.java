/*
 * Lists work zones as rows showing the zone name, its length in km, the completion percentage with
 * a progress bar, and a completed icon. onBindViewHolder computes the percentage from completed
 * length over total length and stores each row's item in its holder. The update_status area in a
 * row calls the listener registered through setClickListener and passes it the item currently
 * bound to that holder. setClickListener must be called before any row is clicked, because the
 * click handler calls the listener with no null check.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.GovtWorksVO;

import java.util.ArrayList;
import java.util.List;

public class WorksZones_Adapter extends RecyclerView.Adapter<WorksZones_Adapter.MyViewHolder> {

    /**
     * The empty list is replaced by the constructor's list reference, so later changes the caller
     * makes to that list appear on the next bind or count.
     */
    List<GovtWorksVO> mGovtWorksVOs = new ArrayList<GovtWorksVO>();
    Context mContext;
    private ItemClickListenerIn itemClickListener;

    public WorksZones_Adapter(Context context, List<GovtWorksVO> mGovtWorksVOs) {
        this.mContext = context;
        this.mGovtWorksVOs = mGovtWorksVOs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_village_details, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is stored on the holder so that the click handler sends whatever this recycled
        // row shows now, not the item it showed when it was created.
        holder.govtWorksVO = mGovtWorksVOs.get(position);
        GovtWorksVO govtWorksVO = mGovtWorksVOs.get(position);
        holder.workName.setText(govtWorksVO.getWorkZoneName());
        try {
            // Shows two decimals, e.g. 3.456 becomes "3.46 km"; if formatting throws, the raw
            // value is concatenated instead.
            holder.distance.setText(String.format("%.2f", govtWorksVO.getWorkLenght()) + " km");
        } catch (Exception e) {
            e.printStackTrace();
            holder.distance.setText(govtWorksVO.getWorkLenght() + " km");
        }

        // A percentage is computed only for a positive completed length; null or zero falls
        // through to the 0% branch.
        if (govtWorksVO.getCompletedLength() != null && govtWorksVO.getCompletedLength() > 0) {
            // Example: completed 1.5 of a 6.0 length gives (1.5 / 6.0) * 100 = 25.0, which shows
            // as "25.00%" with the bar at 25.
            Double persent = (govtWorksVO.getCompletedLength() / govtWorksVO.getWorkLenght()) * 100;
            holder.precent.setText(String.format("%.2f", persent) + "%");
            holder.workProgress.setProgress(persent.intValue());
            try{

                // intValue truncates, so 99.9 gives 99 and the icon stays hidden; a completed
                // length above the total gives more than 100 and also hides it.
                if(persent.intValue() == 100)
                    holder.mCompletedView.setVisibility(View.VISIBLE);
                else
                    holder.mCompletedView.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Every field is reset here as well, because a recycled holder may still carry the bar
            // and icon of an item that was complete.
            holder.precent.setText(0 + "%");
            holder.workProgress.setProgress(0);
            holder.mCompletedView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mGovtWorksVOs.size();
    }

    public void setClickListener(ItemClickListenerIn itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListenerIn {
        void onItemClick(View view, GovtWorksVO govtWorksVO);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView workName, distance, precent;
        ProgressBar workProgress;
        LinearLayout updateButton;
        ImageView mCompletedView;
        GovtWorksVO govtWorksVO;
        public MyViewHolder(View itemView) {
            super(itemView);
            workName = (TextView) itemView.findViewById(R.id.road_name);
            distance = (TextView) itemView.findViewById(R.id.road_distance);
            precent = (TextView) itemView.findViewById(R.id.progressbar_per);
            workProgress = (ProgressBar) itemView.findViewById(R.id.progressBar5);
            updateButton = (LinearLayout) itemView.findViewById(R.id.update_status);
            mCompletedView = (ImageView) itemView.findViewById(R.id.completed);
            // Copies the row's tag once, at holder creation; later tag changes on the row are not
            // carried over.
            updateButton.setTag(itemView.getTag());
            updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's govtWorksVO field at click time, so the callback gets the
                    // item from the latest bind.
                    WorksZones_Adapter.this.itemClickListener.onItemClick(view, govtWorksVO);
                }
            });
        }
    }
}
