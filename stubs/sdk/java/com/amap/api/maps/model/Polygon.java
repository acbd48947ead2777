// Stand-in for the AMap SDK's Polygon: an entry in its map's overlays; nothing is drawn, so its points are not kept.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.List;

public class Polygon {
    private final AMap map;

    public Polygon(AMap map) {
        this.map = map;
    }

    public void remove() {
        map.getOverlays().remove(this);
    }

    public void setPoints(List<LatLng> points) {
    }
}
