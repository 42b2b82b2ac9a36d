/*
 * Feeds push messages into the messaging service, then checks that they are posted as
 * notifications, saved to the app database and sorted into the alert and comment tabs of the
 * notification centre. A second test checks that a token refresh stores the token. It also checks
 * that the registration service started by the refresh records a successful server hit.
 */
package com.ixsanor.ugd.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.utils.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTest {

    /**
     * Builds the intent a push message arrives as, with the sender, the title and the JSON payload
     * in the notification extras, and runs one start of the service on it.
     */
    private static void deliver(String title, String payload) {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class)
                .putExtra("from", "ugd")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.alertMessage", payload);
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /**
     * Writes the JSON body the service parses. Its alertType, such as "Alert" or "comment",
     * decides which tab the message lands in.
     */
    private static String payload(String type, String message) {
        return "{\"alertMessage\":\"" + message + "\",\"notificationId\":7,\"userId\":4,\"userName\":\"ae1\","
                + "\"mainWorkName\":\"Angalakuduru UGD\",\"workZoneName\":\"Ward 1\",\"alertType\":\"" + type + "\",\"time\":\"17-12-2026 10:00\"}";
    }

    /**
     * Selecting the page first lets the pager create that tab's fragment, so that its view and the
     * list inside exist.
     */
    private static RecyclerView tab(ViewPager pager, int position) {
        pager.setCurrentItem(position);
        return (RecyclerView) ((ViewPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.fcm_recyclerView);
    }

    @Test
    public void messagesArePostedAndStoredAsAlertOrCommentInTheirTabs() throws Exception {
        deliver("Zone updated", payload("Alert", "Earth work at 30%"));
        deliver("New comment", payload("comment", "Trench done"));
        // A payload with no type or other fields must not end up in either tab, since each tab
        // below holds exactly one row.
        deliver("Broken", "{\"alertMessage\":\"no type\"}");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().size() > 0);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "WMS/wms.sqlite").exists());
        // At least one posted notification must carry actions.
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> n.actions != null));

        Activity_FCM_Notification centre = start(Activity_FCM_Notification.class);
        ViewPager pager = (ViewPager) centre.findViewById(R.id.dashboard_viewpager);
        RecyclerView alerts = tab(pager, 0);
        assertEquals(1, alerts.getAdapter().getItemCount());
        assertEquals("Earth work at 30%", ((TextView) item(alerts, 0).findViewById(R.id.notification_text)).getText().toString());
        RecyclerView comments = tab(pager, 1);
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("New comment", ((TextView) item(comments, 0).findViewById(R.id.notification_title)).getText().toString());
        // Opening the notification centre clears every posted notification.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void tokenRefreshRegistersDeviceWithServer() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        CommonPreference preference = new CommonPreference(RuntimeEnvironment.getApplication());
        assertEquals(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(), preference.getStringValue("FCMSERVERKEY"));
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationSyncService.class.getName(), sync.getComponent().getClassName());
        // onHandleIntent is called directly so that the sync runs on this thread and its result is
        // stored before the check.
        Robolectric.buildService(RegistrationSyncService.class, sync).create().get().onHandleIntent(sync);
        assertEquals(200, preference.getIntValue("SERVER HIT STATE"));
    }
}
