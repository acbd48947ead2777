// Stand-in for the AMap SDK's OfflineMapProvince: state 4 (done, complete code 100) once all its cities are downloaded.
package com.amap.api.maps.offlinemap;

import java.util.ArrayList;

public class OfflineMapProvince {
    private final ArrayList<OfflineMapCity> cityList = new ArrayList<OfflineMapCity>();
    private String provinceName;
    int state;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public ArrayList<OfflineMapCity> getCityList() {
        return cityList;
    }

    public long getSize() {
        long size = 0;
        for (OfflineMapCity city : cityList) {
            size += city.getSize();
        }
        return size;
    }

    public int getcompleteCode() {
        // Only 0 or 100, never the partial progress AMap's province reports during a download.
        return state == 4 ? 100 : 0;
    }

    public int getState() {
        return state;
    }

    // There is no download server.
    public String getUrl() {
        return null;
    }
}
