/*
 * Shows a numbered table of work statuses, one row each, with the status name and two count and
 * percentage pairs. The first pair is the total works with the completed percentage, and the
 * second is the total kilometres with the completed-kilometre percentage. Each percentage appears
 * both as two-decimal text and as the level of a progress bar.
 */
package com.ixsanor.ugd.mainDashbord.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.interfaces.RecyclerListner;
import com.ixsanor.ugd.mainDashbord.models.StatusReportVo;

import java.util.ArrayList;

public class StatusReportAdapter extends RecyclerView.Adapter<StatusReportAdapter.MyViewHolder> {
    public ArrayList<StatusReportVo> statusReportVos;
    public Context mContext;
    public RecyclerListner mOnClickListner;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The villages views hold the works count and completed percentage, and the works views
         * hold kilometres and their completed percentage, as onBindViewHolder sets them.
         */
        TextView villagesCount,worksCount,villagesPresent,worksPresent,iteamCount,statusName;
        ProgressBar villagesPorgress,worksPorgress;
        StatusReportVo statusReportVo;
        public MyViewHolder(View itemView) {
            super(itemView);
            villagesPorgress = (ProgressBar)itemView.findViewById(R.id.villageProgressBar);
            villagesCount = (TextView) itemView.findViewById(R.id.villagesCount);
            villagesPresent = (TextView) itemView.findViewById(R.id.villagePersent);

            worksPorgress = (ProgressBar)itemView.findViewById(R.id.distanceProgressBar);
            worksCount = (TextView) itemView.findViewById(R.id.distanceTotal);
            worksPresent = (TextView) itemView.findViewById(R.id.distancePersent);

            iteamCount=(TextView)itemView.findViewById(R.id.itemCount);

            statusName=(TextView)itemView.findViewById(R.id.workName);

        }
    }

    public StatusReportAdapter(Context mContext, ArrayList<StatusReportVo> statusReportVos) {
        this.mContext = mContext;
        this.statusReportVos = statusReportVos;
    }
    @Override
    public StatusReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_work_progrs_stage_iteam, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.statusReportVo = statusReportVos.get(position);
        StatusReportVo statusReportVo = statusReportVos.get(position);
        try {
            // String concatenation turns the number into text, which setText then shows as it is.
            holder.villagesCount.setText(statusReportVo.getTotalWorks()+"");
            holder.villagesPresent.setText(String.format("%.2f", statusReportVo.getCompletedPercentage())+"%");

            holder.worksCount.setText(statusReportVo.getTotalKms()+"");
            holder.worksPresent.setText(String.format("%.2f", statusReportVo.getCompletedKmsPercentage())+"%");

            // Rows are numbered from 1 by adapter position, so the numbering follows list order
            // rather than any value in the data.
            holder.iteamCount.setText(String.valueOf(position+1));
            holder.statusName.setText(statusReportVo.getStatus());

            // intValue truncates, so 67.89 fills the bar to 67 while the text reads 67.89%. A null
            // percentage throws, and the catch below only logs, leaving the bars as they were.
            holder.villagesPorgress.setProgress(statusReportVo.getCompletedPercentage().intValue());
            holder.worksPorgress.setProgress(statusReportVo.getCompletedKmsPercentage().intValue());

        } catch (Exception e) {
            Log.e("=========",e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        // The list is read live, so code that changes it must notify the adapter.
        return statusReportVos.size();
    }

    public void setOnClickListner(RecyclerListner mOnClickListner) {
        this.mOnClickListner = mOnClickListner;
    }
}
