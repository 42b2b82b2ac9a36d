/*
 * Checks three helpers without any app screen. They are the rounding and date-option map, the
 * defaults of stored preferences, and the permission check that passes only once every needed
 * permission is granted.
 */
package com.ixsanor.ugd.utils;

import android.Manifest;
import android.app.Activity;

import com.ixsanor.mylibrary.utiles.CommonPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void roundingAndDateOptionsFollowTheirComments() {
        // 2.675 is held as a double slightly below 2.675, so multiplying by 100 and rounding would
        // give 2.67. The expected 2.68 is the half-up result on the written decimal.
        assertEquals(2.68, Utils.round(2.675, 2), 0);
        // The keys must come back in this insertion order, and Custom Year, the sixth key, maps to
        // 6.
        assertEquals(Arrays.asList("This Month", "Last Month", "This Year", "Last Year", "Custom Month", "Custom Year"),
                new ArrayList<>(Utils.spinnerDatesMapData().keySet()));
        assertEquals(Long.valueOf(6), Utils.spinnerDatesMapData().get("Custom Year"));
    }

    @Test
    public void preferencesAnswerTheirDefaultsUntilStored() {
        CommonPreference preference = new CommonPreference(RuntimeEnvironment.getApplication());
        // Unstored keys answer an empty string for strings, -1 for ints and false for booleans.
        assertEquals("", preference.getStringValue("LAT"));
        assertEquals(-1, preference.getIntValue("SERVER HIT STATE"));
        assertFalse(preference.getBooleanValue(Manifest.permission.CAMERA));
        preference.storeValue("SERVER HIT STATE", 200);
        assertEquals(200, preference.getIntValue("SERVER HIT STATE"));
        // ClearPreference removes the stored values, so the int default of -1 comes back.
        preference.ClearPreference();
        assertEquals(-1, preference.getIntValue("SERVER HIT STATE"));
    }

    @Test
    public void permissionsAreAskedForUntilAllAreGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils commonUtils = new CommonUtils(activity, activity);
        // A plain activity with no permissions granted gets false. After the six permissions are
        // granted, the check returns true.
        assertFalse(commonUtils.checkAndRequestPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(commonUtils.checkAndRequestPermissions());
    }
}
