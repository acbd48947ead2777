// Stand-in for AMap location's LocationProviderProxy.
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
