/*
 * Wraps Android system services for one Context: a device identifier, the app's version name,
 * whether a service or GPS is running, free storage, and which runtime permissions are still
 * missing. Instance methods use the Context passed in, but the permission check also needs the
 * Activity, and only the two-argument constructor sets it. Failures in the identifier and version
 * lookups are logged through ThroughException and replaced by a fallback value instead of being
 * thrown.
 */
package com.ixsanor.ugd.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.ixsanor.mylibrary.utiles.CommonPreference;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    Context mContext;
    Activity activity;
    /**
     * Request code passed to requestPermissions; the Activity's permission result callback
     * receives it back, so that callback can match the answer to this request.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1234;

    public CommonUtils(Context mContext) {
        this.mContext = mContext;
    }

    public CommonUtils(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    /**
     * Tries the telephony device id first, then the secure Android ID if that throws or yields
     * null or empty. Whichever value results, even null, is stored under Constants.IMEI_NUMBER and
     * returned.
     */
    public String getImei() {

        CommonPreference mCommonPreference = new CommonPreference(mContext);

        String imei = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this call can throw; the catch logs it and leaves
            // imei null so the fallback below runs.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {
            ThroughException.showException(e);
        }

        // Fall back to the Android ID when no device id is available
        try {
            if (imei == null || imei.length() == 0) {
                imei = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
            ThroughException.showException(e);
        }

        mCommonPreference.storeValue(Constants.IMEI_NUMBER, imei);

        return imei;
    }

    /**
     * Returns the manifest versionName, or "" if the lookup fails.
     */
    public String getVersion() {

        String version = "";
        try {
            PackageManager manager = mContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            ThroughException.showException(e);
        }
        return version;
    }

    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name, so the first running service with that
            // name ends the scan with true.
            if (serviceClass.getName().equals(service.service.getClassName())) {

                System.out.println("serviceClass.getName()........" + serviceClass.getName());
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the GPS provider; network location being on does not count.
     */
    public Boolean IsGPSEnable() {
        LocationManager service = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        return enabled;
    }

    /**
     * Collects, in a fixed order, each of six permissions not yet granted and asks for all of them
     * in one dialog. Returns true only when none is missing. For example, if only CAMERA is
     * denied, it requests {CAMERA} and returns false, and the answer arrives later in the
     * Activity's callback with code 1234.
     */
    public boolean checkAndRequestPermissions() {
        int fineLocation = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int corse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        int callPhone = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        int phoneStste = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

        int camera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int externalStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);



        List<String> listPermissionsNeeded = new ArrayList<>();

        if (callPhone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (phoneStste != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (corse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (externalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Runtime requests exist only from API 23. Below that, nothing is requested, but false
            // is still returned while a permission is missing.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public static long getAvailableSpaceInMB() {
        final long SIZE_KB = 1024L;
        final long SIZE_MB = SIZE_KB * SIZE_KB;
        long availableSpace;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both factors are widened to long before multiplying so that large volumes don't overflow
        // int. Example: 250000 free blocks of 4096 bytes give 1,024,000,000 bytes, which divided
        // by 1,048,576 truncates to 976 MB.
        availableSpace = (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
        return availableSpace / SIZE_MB;
    }
}
