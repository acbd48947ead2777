// Stand-in for AMap location's LocationManagerProxy: hands on Android's last known location (or null) once, on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationManagerProxy(Context context) {
        this.context = context;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    // Every caller asks for one fix (minTime -1), from whichever source the host has.
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        // Provider, interval and distance are ignored and at most one callback is made, with null
        // when no provider has a last known fix, unlike AMap, which keeps sending updates while
        // minTime is positive.
        handler.post(() -> listener.onLocationChanged(lastKnownLocation()));
    }

    public void setGpsEnable(boolean enable) {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    private AMapLocation lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new AMapLocation(location);
                }
            } catch (SecurityException e) {
                // no permission for this provider
            }
        }
        return null;
    }
}
