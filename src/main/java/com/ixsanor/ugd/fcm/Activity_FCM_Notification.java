/*
 * Shows the notification screen: it opens the local database through the shared DBHandler, clears
 * the app's posted notifications and fills two tabs with stored notifications. FetchingData puts
 * the helper into the static myDbHelper, which both tab fragments read when they build their
 * lists, so it must run before the pager gets its adapter. binds looks up the views that
 * setupViewPager, the tab layout and the back button listener use afterward.
 */
package com.ixsanor.ugd.fcm;

import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsanor.mylibrary.utiles.ConnectionDetector;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.database.DBHandler;
import com.ixsanor.ugd.login.Activity_Login;
import com.ixsanor.ugd.utils.GlobalAccess;
import com.ixsanor.ugd.utils.SPSProgressDialog;
import com.ixsanor.ugd.utils.ThroughException;
import com.ixsanor.ugd.utils.ViewPagerAdapter;
import com.ixsanor.ugd.webservice.ApiCall;
import com.ixsanor.ugd.webservice.RestAdapter;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_FCM_Notification extends AppCompatActivity {
    /**
     * Static so the tab fragments can reach the helper without a reference to this activity;
     * FetchingData sets it again each time the screen is created.
     */
    public static DBHandler myDbHelper;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    ConnectionDetector connectionDetector;
    GlobalAccess globalAccess;
    SQLiteDatabase db;
    LinearLayout back_menu;
    TextView toolbar_name;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fcm_notification);
        connectionDetector = new ConnectionDetector(getApplicationContext());

        // Must come before setupViewPager, because the fragments that setupViewPager adds read
        // myDbHelper when their views are built.
        FetchingData();
        binds();

        globalAccess = GlobalAccess.getInstance();
        final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Opening this screen removes every notification this app currently shows in the status
        // bar.
        manager.cancelAll();

        try {
            // A missing connection only shows a toast; the screen still loads, because its lists
            // come from the local database.
            if (!connectionDetector.isConnectingToInternet()) {
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupViewPager(mViewPager);
        // Creates one tab for each page added in setupViewPager, in the same order.
        mTabLayout.setupWithViewPager(mViewPager);


        back_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes to the login screen with a slide transition; this activity is not finished,
                // so it stays on the back stack.
                final Intent backmenu = new Intent(Activity_FCM_Notification.this, Activity_Login.class);
                startActivity(backmenu);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

            }
        });

    }

    private void hitNotification() {
        SPSProgressDialog.showProgressDialog(this);
        ApiCall apiService = RestAdapter.getClient().create(ApiCall.class);
        Call<ArrayList<NotificationDeviceVO>> call = apiService.getNotifications();
        call.enqueue(new Callback<ArrayList<NotificationDeviceVO>>() {
            @Override
            public void onResponse(Call<ArrayList<NotificationDeviceVO>> call, Response<ArrayList<NotificationDeviceVO>> response) {
                SPSProgressDialog.dismissProgressDialog();
                if (response.body() != null) {
                    Log.e(" login response  ", response.body().toString());
                    Toast.makeText(getApplicationContext(), "Response not Null" + response.body().toString(), Toast.LENGTH_LONG).show();
                    if (response.body().size() > 0) {
                        globalAccess.setList(response.body());
                    } else {
                        Toast.makeText(getApplicationContext(), "Response Size 0", Toast.LENGTH_LONG).show();
                    }


                }

            }

            @Override
            public void onFailure(Call<ArrayList<NotificationDeviceVO>> call, Throwable t) {
                SPSProgressDialog.dismissProgressDialog();

                TastyToast.makeText(getApplicationContext(), "Please Try again....", TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        });
    }

    private void binds() {
        mTabLayout = (TabLayout) findViewById(R.id.dashboard_tabLayout);
        mViewPager = (ViewPager) findViewById(R.id.dashboard_viewpager);

        toolbar_name = (TextView) findViewById(R.id.toolbar_name);
        toolbar_name.setText("Notification Center");

        back_menu = (LinearLayout) findViewById(R.id.back_menu);

    }

    /**
     * Page order sets the tab order: alerts are first at index 0 and comments are second at index
     * 1.
     */
    private void setupViewPager(ViewPager mViewPager) {

        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new Fragment_Alert_Notification(), "Allerts");
        adapter.addFrag(new Fragment_Comment_Notification(), "Comments");
        mViewPager.setAdapter(adapter);
    }


    /**
     * Opens the database in three steps: it creates the database if needed, closes any connection
     * the shared helper already holds, then reopens it and keeps a writable handle in db.
     */
    private void FetchingData() {
        myDbHelper = DBHandler.getInstance(this);
        try {
            myDbHelper.onCreateDataBase();
        } catch (IOException ioe) {
            ioe.getMessage();
            throw new Error("Unable to create database");
        }
        try {
            if (myDbHelper != null)
                myDbHelper.close();
            myDbHelper.openDataBase();
            db = myDbHelper.getWritableDatabase();
        } catch (Exception sqle) {
            ThroughException.showException(sqle);
        }

    }


}
