/*
 * Checks the engineer's navigation drawer and the location service started at login. The drawer
 * test reads the header and items by position, opens the user guide and logs out. The location
 * test grants location permissions before login, runs the started service and feeds it a GPS fix.
 * It then checks that the coordinates are stored and that the service stops.
 */
package com.ixsanor.ugd.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.ugd.AppTest;
import com.ixsanor.ugd.R;
import com.ixsanor.ugd.activitys.Activity_Create_NewWork;
import com.ixsanor.ugd.activitys.Activity_UDG_Village_Details_2;
import com.ixsanor.ugd.activitys.Activity_User_Guide;
import com.ixsanor.ugd.activitys.Activity_WorkZone;
import com.ixsanor.ugd.locationlatlng.MyService;
import com.ixsanor.ugd.login.Activity_Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    @Test
    public void drawerShowsUserOpensScreensAndLogsOut() throws Exception {
        Activity works = login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        ViewGroup drawer = (ViewGroup) works.findViewById(R.id.drawerView);
        // The drawer has six children: the header at 0, the user guide item at 3 and the logout
        // item at 5. The positions used below depend on this order.
        assertEquals(6, drawer.getChildCount());
        assertEquals("Anil Kumar", ((TextView) drawer.getChildAt(0).findViewById(R.id.header_name)).getText().toString());
        View guideItem = drawer.getChildAt(3);
        assertEquals("User Guide", ((TextView) guideItem.findViewById(R.id.item_name)).getText().toString());
        click(guideItem.findViewById(R.id.item_layout));
        Activity guide = next(Activity_User_Guide.class);
        // An engineer sees the ae section of the guide and not the se section.
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ae_user_guide).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.se_user_guide).getVisibility());

        click(drawer.getChildAt(5).findViewById(R.id.item_layout));
        Intent logout = started();
        assertEquals(Activity_Login.class.getName(), logout.getComponent().getClassName());
        // The login screen starts in a new, cleared task, so back cannot return to the logged-in
        // screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, logout.getFlags());
    }

    @Test
    public void locationFixReachesCreateScreenAndStopsService() throws Exception {
        // Location permissions are granted before login so that login goes on to start the
        // location service.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity works = login("ae1", "ae123", Activity_UDG_Village_Details_2.class);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        click(works.findViewById(R.id.createnewworkzone));
        click(next(Activity_WorkZone.class).findViewById(R.id.workzone_button));
        next(Activity_Create_NewWork.class);

        // The service is built from the intent it was started with, and it runs one start before
        // the fix arrives.
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(16.25);
        fix.setLongitude(80.64);
        fix.setAccuracy(12);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix must be stored as LAT and LOG text, exactly 16.25 and 80.64, after
        // which the service stops itself.
        shadowOf(locationManager).simulateLocation(fix);
        waitFor(() -> "16.25".equals(new CommonPreference(RuntimeEnvironment.getApplication()).getStringValue("LAT")));
        assertEquals("80.64", new CommonPreference(RuntimeEnvironment.getApplication()).getStringValue("LOG"));
        assertEquals(MyService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
