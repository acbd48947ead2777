// Stand-in for the AMap SDK's OfflineMapCity: there is no download server, so progress and url are not kept.
package com.amap.api.maps.offlinemap;

public class OfflineMapCity {
    private String city;
    private long size;
    private int state;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setCompleteCode(int completeCode) {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
    }
}
