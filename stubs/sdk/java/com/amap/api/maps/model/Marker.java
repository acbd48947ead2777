// Stand-in for the AMap SDK's Marker: an entry in its map's overlays with a title; its info window goes through the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final String title;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.title = options.title;
    }

    // Nothing is drawn, so position and icon are not kept.
    public void setPosition(LatLng position) {
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void remove() {
        hideInfoWindow();
        map.getOverlays().remove(this);
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public String getTitle() {
        return title;
    }
}
