/*
 * A started, unbound service that registers itself for updates from the GPS and network providers
 * and rebroadcasts every fix under BROADCAST_ACTION. All values travel as strings, so receivers
 * filter on that action and parse the numbers back. Updates are removed in onDestroy.
 */
package com.ixsanor.ugd.locationlatlng;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.ixsanor.ugd.utils.ThroughException;

/**
 * While it runs, listens to the GPS and network providers and broadcasts each fix with the string
 * extras Lat, Lon, Accuracy and time.
 */
public class MyService extends Service implements LocationListener {
    public static final String BROADCAST_ACTION = "com.ixsanor.ugd.locationlatlng.LOCATION";
    private LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                // Asks for a fix about every 1000 ms, with a minimum distance of 0, so fixes are
                // not held back by distance.
                locationManager.requestLocationUpdates(provider, 1000, 0, this);
            } catch (Exception e) {
                ThroughException.showException(e);
            }
        }
        // START_STICKY asks the system to recreate the service if its process is killed while
        // started.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("Lat", String.valueOf(location.getLatitude()));
        intent.putExtra("Lon", String.valueOf(location.getLongitude()));
        intent.putExtra("Accuracy", String.valueOf(location.getAccuracy()));
        // time is the fix's UTC time in milliseconds since the epoch.
        intent.putExtra("time", String.valueOf(location.getTime()));
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // Null if onStartCommand never ran.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients start the service and listen for the broadcast.
        return null;
    }
}
