/*
 * Shows one row per location in a RecyclerView, with its name, a distance in kilometres and a
 * completion percentage, both to two decimals. Each row's holder keeps the item it was last bound
 * to. A tap on the row's clickable layout hands that item to the RecyclerListner set through
 * setOnClickListner. The listener has to be set before the first tap, because the click handler
 * calls it without a null check.
 */
package com.ixsanor.ugd.mainDashbord.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.mainDashbord.interfaces.RecyclerListner;
import com.ixsanor.ugd.mainDashbord.models.LocationOutputVo;

import java.util.ArrayList;

public class DistrictTableAdapter extends RecyclerView.Adapter<DistrictTableAdapter.MyViewHolder> {
    public ArrayList<LocationOutputVo> locationOutputVos;
    public Context mContext;
    public RecyclerListner mOnClickListner;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView locationName, workDistance,workPersent;
        LinearLayout  locationClick;
        /**
         * Reassigned on every bind in onBindViewHolder, so a tap on a recycled holder reports the
         * item it currently shows.
         */
        LocationOutputVo locationOutputVo;
        public MyViewHolder(View itemView) {
            super(itemView);
            locationName = (TextView) itemView.findViewById(R.id.locationname);
            workDistance = (TextView) itemView.findViewById(R.id.totaldistance);
            workPersent = (TextView) itemView.findViewById(R.id.totalpersent);
            locationClick = (LinearLayout) itemView.findViewById(R.id.locationClick);

            locationClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickListner.pushClickedLocationIteam(locationOutputVo);
                }
            });
        }
    }

    public DistrictTableAdapter(Context mContext, ArrayList<LocationOutputVo> locationOutputVos) {
        this.mContext = mContext;
        this.locationOutputVos = locationOutputVos;
    }
    @Override
    public DistrictTableAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.locatio_recycler_iteam, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.locationOutputVo = locationOutputVos.get(position);
        LocationOutputVo locationOutputVo = locationOutputVos.get(position);
        try {
            holder.locationName.setText(locationOutputVo.getDocumentName());
            // Formats with two decimals in the default locale, so 12.3 becomes 12.30 Km, and the
            // separator may be a comma on some devices.
            holder.workDistance.setText(String.format("%.2f", locationOutputVo.getKms())+" Km");
            holder.workPersent.setText(String.format("%.2f", locationOutputVo.getCompletedPercentage())+"%");

        } catch (Exception e) {
            // A getter or format failure is only logged; views set before the failure show the new
            // item's text.
            Log.e("=====",e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        // The list is read live, so code that changes it must notify the adapter for the rows to
        // match.
        return locationOutputVos.size();
    }

    public void setOnClickListner(RecyclerListner mOnClickListner) {
        this.mOnClickListner =mOnClickListner;
    }
}
