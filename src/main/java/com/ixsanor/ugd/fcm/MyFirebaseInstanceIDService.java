/*
 * Each time the token is refreshed, it reads the current token from FirebaseInstanceId, saves it
 * under the preference key FCMSERVERKEY, and starts RegistrationSyncService, which reads that same
 * key.
 */
package com.ixsanor.ugd.fcm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.ixsanor.mylibrary.utiles.CommonPreference;

/**
 * Stores refreshed FCM registration tokens and starts their sync with the server.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    @Override
    public void onTokenRefresh()
    {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("==================","Refreshed token: " + refreshedToken);

        storeToken(refreshedToken);
    }

    private void storeToken(String refreshedToken)
    {
        // A null token stores nothing and starts no sync, so the last saved token stays in place.
        if(refreshedToken!=null)
        {
            CommonPreference mCommonPreferencce = new CommonPreference(getApplicationContext());
            mCommonPreferencce.storeValue("FCMSERVERKEY", refreshedToken);
            Log.e("======","===refreshedToken===="+refreshedToken);
            startService(new Intent(this, RegistrationSyncService.class));
        }
    }

}
