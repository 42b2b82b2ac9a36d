/*
 * Lists one card per work entry, showing an id, a name, completed kilometres, proposed villages,
 * the works count, and the completed works count with its share of the total. A tap on a card's
 * button layout passes the card's adapter position to the RecyclerListner. Each card's border and
 * arrow turn blue or grey from the item's clicked flag, which this adapter only reads. Binding is
 * split into separate guarded blocks, so a failure while filling the text does not stop the
 * highlight from being applied.
 */
package com.ixsanor.ugd.mainDashbord.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.interfaces.RecyclerListner;
import com.ixsanor.ugd.mainDashbord.models.WorkTypesVo;

import java.util.ArrayList;

public class WorkTypesAdapter extends RecyclerView.Adapter<WorkTypesAdapter.MyViewHolder> {
    public ArrayList<WorkTypesVo> workTypesList;
        public Context mContext;
    public RecyclerListner mOnClickListner;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView workId,workName,workZones,workConpleted,workTotal,workDistance;
        ImageView direction;
        WorkTypesVo workTypesVo;
        LinearLayout viewButton;
            public MyViewHolder(View itemView) {
                super(itemView);
                workId = (TextView) itemView.findViewById(R.id.work_id);
                workName = (TextView) itemView.findViewById(R.id.work_name);
                workZones = (TextView) itemView.findViewById(R.id.work_zones);
                workDistance = (TextView) itemView.findViewById(R.id.completed_kms);
                workConpleted = (TextView) itemView.findViewById(R.id.work_cmpleted_persent);
                workTotal = (TextView) itemView.findViewById(R.id.work_proposals);
                viewButton = (LinearLayout)itemView.findViewById(R.id.layout_button);
                direction = (ImageView)itemView.findViewById(R.id.direction);


                viewButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the tap lands
                        // while the row is being removed or laid out again. The listener must be
                        // set before any tap, because it is called without a null check.
                        mOnClickListner.pushClickedWorkIteam(getAdapterPosition());
                    }
                });
            }
        }

    public WorkTypesAdapter(Context mContext, ArrayList<WorkTypesVo> workTypesList) {
        this.mContext = mContext;
        this.workTypesList = workTypesList;
    }
    @Override
    public WorkTypesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_overview, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.workTypesVo = workTypesList.get(position);
        WorkTypesVo workTypesVo = workTypesList.get(position);
        try {
            holder.workId.setText(workTypesVo.getGovtMainWorkId()+ "");
            holder.workName.setText(workTypesVo.getGovtMainWork());
            holder.workDistance.setText(workTypesVo.getCompletedKms()+"");
            holder.workTotal.setText(workTypesVo.getWorkPraposedAreas()+" Villages");
            holder.workZones.setText(workTypesVo.getWorksCount()+"");

            try {
                // Both counts are converted to double so the share keeps its fraction: 3 of 4
                // gives 0.75 and shows as 3 (75.00%). A null count throws, and the catch below
                // shows 0 (0%).
                Double value_ = (workTypesVo.getCompletedWorksCount().doubleValue()) / (workTypesVo.getWorksCount().doubleValue());
                Double persent_ = (value_ * 100);
                // Zero, or NaN from 0 of 0, fails this test and falls to the plain (0%) form
                // instead of 0.00%.
                if (persent_ > 0.00) {
                    String persentStr = String.format("%.2f", persent_);
                    holder.workConpleted.setText(workTypesVo.getCompletedWorksCount()+" (" + persentStr + "%)");
                } else {
                    holder.workConpleted.setText(workTypesVo.getCompletedWorksCount()+" (0%)");
                }
            }catch (Exception e){
                e.getMessage();
                holder.workConpleted.setText("0 (0%)");
            }


        } catch (Exception e) {
            Log.e("=========",e.getMessage());
        }
       try {
           // Both branches set both the background and the icon, so a recycled card never keeps
           // the other state's styling.
           if (workTypesVo.isClicked()){
               holder.viewButton.setBackgroundResource(R.drawable.blue_dasahbord_border);
               holder.direction.setImageResource(R.drawable.direction_blue);
           }else{
               holder.viewButton.setBackgroundResource(R.drawable.grey_border);
               holder.direction.setImageResource(R.drawable.direction_grey);
           }

       }catch (Exception e){
           Log.e("=========",e.getMessage());
       }

    }

    @Override
    public int getItemCount() {
        // The list is read live, so code that changes it, including the clicked flags, must notify
        // the adapter.
        return workTypesList.size();
    }

    public void setOnClickListner(RecyclerListner mOnClickListner) {
        this.mOnClickListner = mOnClickListner;
    }
}
