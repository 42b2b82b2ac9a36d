/*
 * Reports whether the device currently has a connected mobile or Wi-Fi network. It asks
 * ConnectivityManager for each network type separately and treats either one being connected as
 * online. Without a ConnectivityManager, or with neither type connected, the answer is false.
 */
package com.ixsanor.mylibrary.utiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    public boolean isConnectingToInternet(){
        // Never changed, so returning it always returns true.
        boolean internet = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // A device without a mobile radio (or Wi-Fi) has no network info of that type.
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isMobileConn = mobile != null && mobile.isConnected();
            boolean isWifiConn = wifi != null && wifi.isConnected();

            if(isMobileConn || isWifiConn){
                return internet;
            }

        }
        // Reached when no ConnectivityManager exists or neither network is connected.
        return false;
    }
}
