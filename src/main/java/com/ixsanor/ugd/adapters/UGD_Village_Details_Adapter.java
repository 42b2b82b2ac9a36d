/*
 * Feeds an ExpandableListView with locations as groups and their works as children, reading
 * everything through one nested path: the first GovtWorksVO, its first location scope, and that
 * scope's locations list. Group rows show a location name. Child rows show a work's name, length,
 * completion percentage, progress bar and status, and their update control opens UpdationClass
 * with the positions and work id as extras. Counts, views and ids all come from positions into
 * that same path.
 */
package com.ixsanor.ugd.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.UpdationClass;
import com.ixsanor.ugd.models.GovtWorksVO;

import java.util.ArrayList;

public class UGD_Village_Details_Adapter extends BaseExpandableListAdapter {
    /**
     * Created on the thread that builds the adapter, and used to post a progress update back to
     * that thread's message queue.
     */
    Handler handler = new Handler();
    Context mContext;
    ArrayList<GovtWorksVO> workTypeLocationVO;

    public UGD_Village_Details_Adapter(Context context, ArrayList<GovtWorksVO> workTypeLocationVO) {
        this.mContext = context;
        this.workTypeLocationVO = workTypeLocationVO;
    }

    @Override
    public int getGroupCount() {
        // Requires at least one GovtWorksVO with at least one location scope. If either level is
        // empty, this call throws instead of returning zero.
        return workTypeLocationVO.get(0).getLocationsScopeList().get(0).getLocationsList().size();
    }

    @Override
    public int getChildrenCount(int i) {
        return workTypeLocationVO.get(0).getLocationsScopeList().get(0).getLocationsList().get(i).getWorksList().size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered. Otherwise the reused view
        // simply gets its text replaced.
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_village_name, null);

        }
        TextView mVillageName = (TextView) convertView.findViewById(R.id.village_name);
        mVillageName.setText(workTypeLocationVO.get(0).getLocationsScopeList().get(0).getLocationsList().get(i).getLocation());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup parent) {
        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_village_details, null);

        }
        TextView mRoadName = (TextView) convertView.findViewById(R.id.road_name);
        TextView mRoadDistance = (TextView) convertView.findViewById(R.id.road_distance);
        TextView mProgressPer = (TextView) convertView.findViewById(R.id.progressbar_per);
        TextView mCurrentStatus = (TextView) convertView.findViewById(R.id.current_status);
        LinearLayout mUpate = (LinearLayout) convertView.findViewById(R.id.update_status);
        final ProgressBar progressBar = (ProgressBar) convertView
                .findViewById(R.id.progressBar5);
        // groupPosition picks the location and childPosition picks the work within it, so group 1,
        // child 0 is the first work of the second location.
        final GovtWorksVO work = workTypeLocationVO.get(0).getLocationsScopeList().get(0).getLocationsList().get(groupPosition).getWorksList().get(childPosition);
        mRoadName.setText(work.getWorkName());
        mRoadDistance.setText(work.getWorkLenght() + " Km");
        mProgressPer.setText(work.getCompletedPercentage() + " %");
        // intValue drops the fraction, so 67.9 percent fills the bar to 67 while the text shows
        // the full value.
        progressBar.setProgress(work.getCompletedPercentage().intValue());
        mCurrentStatus.setText(work.getStatus());
        mUpate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UpdationClass.class);
                // childpos, grouppos and workId are the keys under which the started screen
                // receives these values.
                intent.putExtra("childpos", childPosition);
                intent.putExtra("grouppos", groupPosition);
                intent.putExtra("workId", work.getWorkId());
                mContext.startActivity(intent);
            }
        });
        // The same progress value is set again from the handler's queue, so it is applied once
        // more after this getChildView call has returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(work.getCompletedPercentage().intValue());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
