// Stand-in for the Baidu location SDK's client (location device, not rebuilt). start() and
// requestLocation() while started post, on the main thread, one fix to the listeners: Android's last
// known location from the GPS provider (type 61), else from the network provider (type 161), else
// type 62 (no fix could be made). Coordinates are reported as Android gives them. As with the SDK, a
// request less than 1000 ms after the previous one is refused (the SDK answers it with code 6).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;
    private long lastRequest = Long.MIN_VALUE / 2;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void requestLocation() {
        if (!started || SystemClock.uptimeMillis() - lastRequest < 1000) {
            return;
        }
        lastRequest = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = lastKnown();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }

    private BDLocation lastKnown() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (gps != null) {
            return new BDLocation(61, gps.getLatitude(), gps.getLongitude(), gps.getAccuracy());
        }
        Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (network != null) {
            return new BDLocation(161, network.getLatitude(), network.getLongitude(), network.getAccuracy());
        }
        return new BDLocation(62, 0, 0, 0);
    }
}
