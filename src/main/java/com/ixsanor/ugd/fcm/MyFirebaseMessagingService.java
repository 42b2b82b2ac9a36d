/*
 * Turns incoming FCM messages into system notifications and stored database rows. handleIntent
 * receives each raw intent. After the library's own handling, it opens the database, posts a
 * fixed-id notification that opens the notification screen, and parses the alertMessage extra as
 * JSON into a row of the Allerts table. onMessageReceived posts a notification with a random id,
 * built from the message's title and body. The alertType codes written here, 0 for Alert and 1 for
 * comment, are the codes the two notification tabs query.
 */
package com.ixsanor.ugd.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.database.DBHandler;
import com.ixsanor.ugd.utils.CommonUtils;
import com.ixsanor.ugd.utils.ThroughException;

import java.io.IOException;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    CommonUtils mCommonUtils; Intent intent;
    /**
     * FetchingData sets this again for every incoming intent.
     */
    public static DBHandler myDbHelper;
    SQLiteDatabase db;

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        mCommonUtils = new CommonUtils(this);
        // Assumes the intent carries extras; if getExtras() returned null, this line would throw
        // before anything else runs.
        Log.e("==========", "==========" + intent.getExtras().toString());

        FetchingData();

        String title = intent.getStringExtra("gcm.notification.title");
        // The body is read from the alertMessage key and must be a JSON object; the second try
        // block takes every stored field from it.
        String body = intent.getStringExtra("gcm.notification.alertMessage");

        String clickAction = intent.getStringExtra("gcm.notification.click_action");

        try {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Intent intent1 = new Intent(this,Activity_FCM_Notification.class);
            // Uses request code 0 and no flags, so every call asks for the same PendingIntent to
            // the notification screen.
            PendingIntent pIntent = PendingIntent.getActivity(this, 0,intent1,0);
            Notification n  = new Notification.Builder(this)
                    .setSmallIcon(R.drawable.wms_logo)
                    .setSound(notificationSound)
                     .setContentIntent(pIntent)
                    .addAction(R.drawable.wms_logo, "open", pIntent)
                    .addAction(0, "Remind", pIntent)
                    .build();

            NotificationManager notManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            // Because the id is always 0, each new message replaces the notification posted for
            // the one before it instead of adding another.
            notManager.notify(0, n);


        }catch (Exception e){
        }
        try{
            // getString and getInt throw when a key is missing or a value has the wrong type. A
            // body that lacks any of the eight fields, is null, or is not JSON therefore stores no
            // row.
            JSONObject jsonObject=new JSONObject(body);
            String msg=jsonObject.getString("alertMessage");
            int id=jsonObject.getInt("notificationId");
            int userid=jsonObject.getInt("userId");
            String userName=jsonObject.getString("userName");
            String mainWorkName=jsonObject.getString("mainWorkName");
            String workZoneName=jsonObject.getString("workZoneName");
            String alerttype=jsonObject.getString("alertType");
            String time=jsonObject.getString("time");

            ContentValues contentValues = new ContentValues();
            contentValues.put("notificationId", id);
            contentValues.put("notification_title", title);
            contentValues.put("alertMessage", msg);
            contentValues.put("userid",userid);
            contentValues.put("userName", userName);
            contentValues.put("mainWorkName", mainWorkName);
            contentValues.put("workZoneName", workZoneName);

            // Maps the type text to the codes the tabs query, ignoring case: "Alert" becomes 0 and
            // "comment" becomes 1. Any other value leaves alertType out of the row.
            if(alerttype.equalsIgnoreCase("Alert")) {
                contentValues.put("alertType", 0);
            }
            else  if(alerttype.equalsIgnoreCase("comment")) {
                contentValues.put("alertType", 1);
            }
            contentValues.put("time", time);

            long value = myDbHelper.insertData("Allerts", contentValues);

            Log.e("=============","=========="+value);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String  from = remoteMessage.getFrom();

        Log.e("========","===remoteMessage==="+remoteMessage.getFrom() );

        if (remoteMessage == null)
            return;

        String notificationTitle = "";
        String  notificationBody = "";


        // Title and body stay empty strings when the notification part lacks them, or a data-only
        // message has none.
        if(remoteMessage.getNotification()!=null && remoteMessage.getNotification().getTitle()!=null)
        {
            notificationTitle = remoteMessage.getNotification().getTitle();
        }
        if(remoteMessage.getNotification()!=null && remoteMessage.getNotification().getBody()!=null)
        {
            notificationBody = remoteMessage.getNotification().getBody();
        }

        try
        {
            // An intent built from an action string opens whichever activity declares an intent
            // filter for that action.
            String click_action = "com.ixsanor.ugd.fcm_TARGET_NOTIFICATION";
            if (click_action != null)
            {
                Intent intent = new Intent(click_action);
                // If that activity is already in the task, the activities above it are closed
                // instead of a new copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // With request code 0 and FLAG_UPDATE_CURRENT, all notifications from this method
                // share one PendingIntent, and each post updates its extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder  notificationBuilder = new NotificationCompat.Builder(this);
                notificationBuilder.setContentText(notificationBody);
                notificationBuilder.setContentTitle(notificationTitle);
                notificationBuilder.setSmallIcon(R.drawable.wms_logo);
                notificationBuilder.setAutoCancel(true);
                // Every notification from this method gets the same group key, so the system can
                // bundle them together.
                notificationBuilder.setGroup("YOUR_FCM_SENDER_ID");
                notificationBuilder.setContentIntent(pendingIntent);


                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                Random random = new Random();
                // Ids run from 0 to 99. Two messages that draw the same number replace each other,
                // and a draw of 0 replaces the notification posted by handleIntent.
                int m = random.nextInt(100);
                notificationManager.notify(m /* ID of notification */, notificationBuilder.build());

            }
            else
            {
                Toast.makeText(getApplicationContext(),"Click Action missed Testing Team",Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like the activity's FetchingData but fills this service's own static myDbHelper and
     * db. A database that cannot be created throws an Error out of handleIntent.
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
