package com.ixsanor.mylibrary.utiles;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context){
        this._context = context;
    }

    /**
     * Returns true only when the mobile or Wi-Fi network reports connected. Returns false when the
     * connectivity service is unavailable.
     */
    public boolean isConnectingToInternet(){
        boolean internet = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            boolean isMobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected();
            boolean isWifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();

            if(isMobileConn || isWifiConn){
                return internet;
            }

        }
        return false;
    }
}
