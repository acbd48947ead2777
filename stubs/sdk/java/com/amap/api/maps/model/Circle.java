// Stand-in for the AMap SDK's Circle: an entry in its map's overlays; nothing is drawn, so its shape is not kept.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {
    private final AMap map;

    public Circle(AMap map) {
        this.map = map;
    }

    public void remove() {
        map.getOverlays().remove(this);
    }

    public void setCenter(LatLng center) {
    }

    public void setRadius(double radius) {
    }
}
