// Stand-in for the Baidu search SDK's geocoder (geocoding service, not rebuilt). There is no address
// service here: a reverse lookup answers, posted on the main thread, with the asked position and an
// address text made from its coordinates; asked for no position, it answers an empty address.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng location = option.location;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String address = location == null ? ""
                        : String.format(Locale.US, "%.6f, %.6f", location.latitude, location.longitude);
                listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address, location));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
