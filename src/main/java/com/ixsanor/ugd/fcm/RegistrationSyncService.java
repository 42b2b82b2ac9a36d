/*
 * Sends the saved FCM token and device details to the server on the IntentService worker thread
 * and records the result. onHandleIntent reads the token that MyFirebaseInstanceIDService saved
 * under FCMSERVERKEY and builds a JSON request with project, location, device and date fields. It
 * posts the request and stores 200 under "SERVER HIT STATE" when the reply's status contains
 * SUCCESS, or -1 otherwise. ImeiNoFromPhone supplies the device identifier.
 */
package com.ixsanor.ugd.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.ixsanor.mylibrary.utiles.CommonPreference;
import com.ixsanor.mylibrary.utiles.CommonUtilities;
import com.ixsanor.ugd.utils.Constants;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationSyncService extends IntentService
{

    CommonPreference commonPreference;

    /**
     * IntentService needs a no-argument constructor; the name passed to super names its worker
     * thread.
     */
    public RegistrationSyncService()

    {
        super("RegistrationSyncService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {
        // Only the date part is sent: insertedTime and updatedTime both get the same yyyy-MM-dd
        // text formatted from d.
        SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();


        Toast.makeText(getApplicationContext(), " Service running", Toast.LENGTH_LONG).show();

        commonPreference =new CommonPreference(getApplicationContext());
        CommonUtilities commonUtilities = new CommonUtilities();
        String registriationId = commonPreference.getStringValue("FCMSERVERKEY");

        // When no token is saved or the token is blank, nothing is sent and the stored hit state
        // stays as it was.
        if(registriationId!=null && registriationId.trim().length()>0)
        {
            JSONObject requestJSON = new JSONObject();
            try
            {
                requestJSON.put("registeredId",registriationId);
                requestJSON.put("projectId", Constants.PROJECT_NUMBER);
                requestJSON.put("latitude", "17.34423");
                requestJSON.put("longitude", "86.342432");

                String imeiNo = ImeiNoFromPhone();

                requestJSON.put("imeiNo",imeiNo);
                String manfacterName = Build.MANUFACTURER;
                // deviceName joins the manufacturer and CommonUtilities.getProduct() with a single
                // space.
                requestJSON.put("deviceName", ""+manfacterName+" "+CommonUtilities.getProduct());
                requestJSON.put("insertedTime",postFormater.format(d));
                requestJSON.put("updatedTime",postFormater.format(d));
                requestJSON.put("isActive", true);

                try
                {
                    String response = commonUtilities.HttpResponse(requestJSON,"https://www.server.example/WebService/saveNotificationDeviceInfo");
                    Log.e("====","==== response "+response);
                    // A null or blank reply counts as a failure, the same as an error status.
                    if(response != null && response.trim().length() > 0)
                    {
                        JSONObject responseJson = new JSONObject(response);
                        String status = responseJson.getString("status");

                        // Success means the status text contains SUCCESS, matched
                        // case-sensitively; any other status stores -1.
                        if(status.contains("SUCCESS"))
                        {
                            commonPreference.storeValue("SERVER HIT STATE", 200);
                        }
                        else
                        {
                            commonPreference.storeValue("SERVER HIT STATE",-1);
                        }
                    }
                    else
                    {
                        commonPreference.storeValue("SERVER HIT STATE",-1);
                    }


                }
                catch (IOException e)
                {
                    commonPreference.storeValue("SERVER HIT STATE",-1);
                    e.printStackTrace();
                }

            }
            catch (JSONException e)
            {
                commonPreference.storeValue("SERVER HIT STATE",-1);
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the telephony device id, or Settings.Secure.ANDROID_ID when that id is null or
     * empty; it returns null only if both lookups fail.
     */
    private String ImeiNoFromPhone()
    {
        String imeiNo = null;
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        if (telephonyManager != null)
        {
            try
            {
                // Any exception from getDeviceId is caught and printed, which leaves imeiNo null
                // so that the ANDROID_ID fallback below is used.
                imeiNo = telephonyManager.getDeviceId();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        try
        {
            if (imeiNo == null || imeiNo.length() == 0)
            {
                imeiNo = Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        Log.e("=======","======="+imeiNo);
        return imeiNo;
    }
}
