// Stand-in for AMap services' GeocodeSearch: answers a reverse geocode on the main thread with code 0 and the point's coordinates as the address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is not used here.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    // The answer goes to the listener set when it arrives (none after setOnGeocodeSearchListener(null)).
    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        // Nothing is looked up: AMap's class queries its web service, while this one never fails
        // or waits.
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                String.format(Locale.US, "%.6f, %.6f", point.getLatitude(), point.getLongitude())));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 0);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int resultCode);

        void onGeocodeSearched(GeocodeResult result, int resultCode);
    }
}
