/*
 * Feeds a RecyclerView with stored notifications. Each row is inflated from
 * layout_notification_item and its five text views are filled from one NotificationVO. The adapter
 * keeps a reference to the list it is given and reads it on every bind and count, so changes to
 * that list show only after the adapter is notified.
 */
package com.ixsanor.ugd.fcm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.ugd.R;

import java.util.List;

public class Notification_Adapter extends RecyclerView.Adapter<Notification_Adapter.MyViewHolder>
{
    Context mContext;
    List<NotificationVO> notificationDeviceVOs;
    /**
     * Holds one row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView notification_title,notification_text,notification_main_work_name,notification_workzone_name,notification_date;
        LinearLayout fcm_linear_layout;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            fcm_linear_layout = (LinearLayout)itemView.findViewById(R.id.fcm_linear_layout);
            notification_title = (TextView)itemView.findViewById(R.id.notification_title);
            notification_text = (TextView)itemView.findViewById(R.id.notification_text);
            notification_date = (TextView)itemView.findViewById(R.id.notification_date);
            notification_main_work_name = (TextView) itemView.findViewById(R.id.notification_main_work_name);
            notification_workzone_name = (TextView) itemView.findViewById(R.id.notification_workzone_name);
        }
    }

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public Notification_Adapter(List<NotificationVO> list, Context mContext)
    {
        this.mContext = mContext;
        this.notificationDeviceVOs = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false lets RecyclerView attach the row itself, while inflating against the
        // parent still applies the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_notification_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        // position always lies between 0 and getItemCount() - 1, so it indexes the list directly.
        NotificationVO notificationVO = notificationDeviceVOs.get(position);

        holder.notification_title.setText(notificationVO.getNotificationTitle());
        holder.notification_text.setText(notificationVO.getAlertMessage());
        holder.notification_main_work_name.setText(notificationVO.getMainWorkName());
        holder.notification_workzone_name.setText(notificationVO.getWorkZoneName());

        holder.notification_date.setText(notificationVO.getDate());
    }

    @Override
    public int getItemCount()
    {
        return notificationDeviceVOs.size();
    }
}
