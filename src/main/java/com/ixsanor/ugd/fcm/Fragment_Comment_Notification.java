/*
 * Lists, in the second tab of the notification screen, the stored notifications whose alert type
 * code is 1. Its steps match the alert tab: it inflates the view, sets up a vertical RecyclerView,
 * and reads the rows once through the host activity's static myDbHelper.
 */
package com.ixsanor.ugd.fcm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.utils.GlobalAccess;

import java.util.ArrayList;

public class Fragment_Comment_Notification extends Fragment {

    Notification_Adapter notification_adapter;
    RecyclerView fcm_recyclerView;
    ArrayList<NotificationVO> mNotificationVOs;

    private RecyclerView.LayoutManager layoutManager;

    View view;
    GlobalAccess globalAccess;
    ConnectionDetector connectionDetector;
    LinearLayout back_menu;
    TextView toolbar_name;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Uses the same layout as the alert tab, so both tabs find their list under the
        // fcm_recyclerView id.
        view = inflater.inflate(R.layout.fragment_fcm_notification, container, false);
        connectionDetector = new ConnectionDetector(getActivity());
        binds();
        globalAccess = GlobalAccess.getInstance();

        initRecyclerView();
        initAdapter();

        return view;
    }

    private void initRecyclerView() {

        // Tells the RecyclerView that item changes will not alter its own size, so it can skip a
        // full relayout.
        fcm_recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        fcm_recyclerView.setLayoutManager(layoutManager);
        fcm_recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private void binds() {

        fcm_recyclerView = (RecyclerView) view.findViewById(R.id.fcm_recyclerView);
    }


    private void initAdapter() {
        // Code 1 is what MyFirebaseMessagingService writes into alertType when the message type is
        // "comment", compared without regard to case. This fails if the activity has not yet set
        // myDbHelper.
        mNotificationVOs = Activity_FCM_Notification.myDbHelper.getNotifications(1);
        notification_adapter = new Notification_Adapter(mNotificationVOs, getActivity());
        fcm_recyclerView.setAdapter(notification_adapter);

    }


}
