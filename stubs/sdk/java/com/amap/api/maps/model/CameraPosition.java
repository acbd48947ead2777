// Stand-in for the AMap SDK's CameraPosition (the stand-in never rotates, so bearing stays 0).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing = 0;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
