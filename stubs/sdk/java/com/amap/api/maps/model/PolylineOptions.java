// Stand-in for the AMap SDK's PolylineOptions: nothing is drawn, so the values are not kept.
package com.amap.api.maps.model;

public class PolylineOptions {
    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
