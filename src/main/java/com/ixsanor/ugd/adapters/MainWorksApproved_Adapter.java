/*
 * Binds a list of government main-work summaries to recycled RecyclerView rows, showing each
 * work's name, works count, total and progress kilometres and completion percentage.
 * onCreateViewHolder inflates a row, and the holder looks up its views and wires the view button
 * once. onBindViewHolder then fills those views for each position and remembers the row's item on
 * the holder. A click on the view button hands that remembered item to the listener registered
 * through setClickListener, which has to be set before any click arrives.
 */
package com.ixsanor.ugd.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.models.GovtMainWorkVO;

import java.util.ArrayList;
import java.util.List;

public class MainWorksApproved_Adapter extends RecyclerView.Adapter<MainWorksApproved_Adapter.MyViewHolder>
{
    List<GovtMainWorkVO> mGovtMainWorkVOs= new ArrayList<>();
    Context mContext;
    /**
     * The list is kept by reference, so getItemCount and each bind read whatever the caller's list
     * holds at that moment.
     */
    public MainWorksApproved_Adapter(Context context,List<GovtMainWorkVO> govtMainWorkVOs){
        this.mContext=context;
        this.mGovtMainWorkVOs=govtMainWorkVOs;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.main_works_list_iteam,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Stored on the holder so that the click handler, which is created once per holder,
        // reports the item of the row the holder shows now rather than the one it was first bound
        // to.
        holder.govtMainWorkVO=mGovtMainWorkVOs.get(position);
        GovtMainWorkVO govtMainWorkVO=mGovtMainWorkVOs.get(position);
        // Numbers use two decimals in the default locale, so a total of 3.14159 shows as 3.14kM
        // and 87.5 percent shows as 87.50%. An exception here skips the remaining text updates but
        // not the visibility step below.
        try{
            holder.workName.setText(govtMainWorkVO.getGovtMainWork().trim());
            holder.workZones.setText(govtMainWorkVO.getWorksCount()+"");
            holder.workTotal.setText(String.format("%.2f",govtMainWorkVO.getTotalKms())+"kM");
            holder.workDistance.setText(""+String.format("%.2f",govtMainWorkVO.getProgressKms()));
            holder.workConpleted.setText(String.format("%.2f",govtMainWorkVO.getCompletedPercentage())+"%");
            holder.viewButton.setTag(String.valueOf(position));
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Both branches are needed because holders are recycled: a holder hidden for a row
            // with zero works would otherwise stay hidden when reused for a row that has works.
            if(govtMainWorkVO.getWorksCount()==0)
                holder.viewButton.setVisibility(View.GONE);
            else
                holder.viewButton.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mGovtMainWorkVOs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView workName;
        TextView workZones;
        TextView workTotal;
        TextView workDistance;
        TextView workConpleted;
        LinearLayout viewButton;
        GovtMainWorkVO govtMainWorkVO;
        public MyViewHolder(View itemView) {
            super(itemView);
            workName=(TextView)itemView.findViewById(R.id.workname);
            workZones=(TextView)itemView.findViewById(R.id.workzons);
            workDistance=(TextView)itemView.findViewById(R.id.workdistance);

            workConpleted=(TextView)itemView.findViewById(R.id.workcompleted);
            workTotal=(TextView)itemView.findViewById(R.id.workkm);
            viewButton=(LinearLayout)itemView.findViewById(R.id.viewbutton);
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(view,govtMainWorkVO);
                }
            });

        }
    }
    private ItemClickListenerIn itemClickListener;
    public interface ItemClickListenerIn {
        void onItemClick(View v, GovtMainWorkVO govtMainWorkVOs);
    }
    public void setClickListener(ItemClickListenerIn mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
