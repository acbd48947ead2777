// Stand-in for the AMap SDK's OfflineMapManager: provinces and cities from provinces.txt; a download reports progress on the main thread and is remembered in shared preferences.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfflineMapManager {
    private static final String DOWNLOADED = "downloaded";

    private final SharedPreferences preferences;
    private final OfflineMapDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.preferences = context.getSharedPreferences("offlinemap", Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public List<OfflineMapProvince> getOfflineMapProvinceList() {
        Set<String> downloaded = preferences.getStringSet(DOWNLOADED, Collections.<String>emptySet());
        List<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                OfflineMapManager.class.getResourceAsStream("provinces.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("#")) {
                    continue;
                }
                // "province city=bytes city=bytes ..."
                String[] parts = line.split(" ");
                OfflineMapProvince province = new OfflineMapProvince();
                province.setProvinceName(parts[0]);
                province.state = 4;
                for (int i = 1; i < parts.length; i++) {
                    String[] nameSize = parts[i].split("=");
                    OfflineMapCity city = new OfflineMapCity();
                    city.setCity(nameSize[0]);
                    city.setSize(Long.parseLong(nameSize[1]));
                    if (downloaded.contains(nameSize[0])) {
                        city.setState(4);
                    } else {
                        province.state = 0;
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return provinces;
    }

    public List<OfflineMapProvince> getDownloadOfflineMapProvinceList() {
        List<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
        for (OfflineMapProvince province : getOfflineMapProvinceList()) {
            if (province.getState() == 4) {
                provinces.add(province);
            }
        }
        return provinces;
    }

    public List<OfflineMapCity> getDownloadOfflineMapCityList() {
        List<OfflineMapCity> cities = new ArrayList<OfflineMapCity>();
        for (OfflineMapProvince province : getOfflineMapProvinceList()) {
            for (OfflineMapCity city : province.getCityList()) {
                if (city.getState() == 4) {
                    cities.add(city);
                }
            }
        }
        return cities;
    }

    public boolean downloadByProvinceName(String name) throws AMapException {
        for (OfflineMapProvince province : getOfflineMapProvinceList()) {
            if (province.getProvinceName().equals(name)) {
                download(name, province.getCityList());
                return true;
            }
        }
        throw new AMapException("no offline map named " + name);
    }

    public boolean downloadByCityName(String name) throws AMapException {
        for (OfflineMapProvince province : getOfflineMapProvinceList()) {
            for (OfflineMapCity city : province.getCityList()) {
                if (city.getCity().equals(name)) {
                    download(name, Collections.singletonList(city));
                    return true;
                }
            }
        }
        throw new AMapException("no offline map named " + name);
    }

    // Status 0 (loading) at 0, 25, ... 100 percent, then 1 (unzipping), then 4 (done), 100 ms apart.
    private void download(final String name, final List<OfflineMapCity> cities) {
        // Nothing is fetched: a province or city goes through fixed timers, loading reports at 100
        // to 500 ms, unzipping at 600 ms and completion at 700 ms, unlike AMap, whose progress
        // follows the real transfer.
        int step = 0;
        for (int code = 0; code <= 100; code += 25) {
            report(++step, 0, code, name);
        }
        report(++step, 1, 100, name);
        // The city names are saved only when this last step runs, so they count as downloaded from
        // then on and across restarts; there is no pause, stop or error path, unlike AMap's
        // manager, which can pause and report failures.
        handler.postDelayed(() -> {
            Set<String> downloaded = new HashSet<String>(preferences.getStringSet(DOWNLOADED, Collections.<String>emptySet()));
            for (OfflineMapCity city : cities) {
                downloaded.add(city.getCity());
            }
            preferences.edit().putStringSet(DOWNLOADED, downloaded).apply();
            listener.onDownload(4, 100, name);
        }, ++step * 100L);
    }

    private void report(int step, final int status, final int completeCode, final String name) {
        handler.postDelayed(() -> listener.onDownload(status, completeCode, name), step * 100L);
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);
    }
}
