/*
 * Lists the offline map data already downloaded, with one row per province and per city. Each time
 * the screen resumes, it asks a fresh OfflineMapManager for the downloaded provinces and cities.
 * It drops city entries that repeat some province names, then gives the rows to a new
 * DownloadCityListAdapter, provinces first and cities after. CityItemHolder shows a row's name and
 * size in MB. TypeItemHolder shows a heading taken from a string resource. The toolbar menu item
 * opens OfflineMapActivity.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.dorlevel.cetc_parents.LineDividerDecoration;
import com.dorlevel.cetc_parents.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 地图离线列表
 */
public class DownloadCityListActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener {

    /**
     * Filled in by the view injector, and onCreate uses it straight after setContentView, so it
     * must be bound by then.
     */
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts OfflineMapActivity with no extras; this screen stays on the back stack.
     */
    @OnClick(R.id.toolbar_menu_city_list)
    void offlineCityList() {
        startActivity(new Intent(this, OfflineMapActivity.class));
    }

    private void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_city_list);
        initViews();

        // The layout manager and divider are set once. onResume only swaps the adapter, so the
        // decoration is not added twice.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new manager is made on every resume, with this activity as both the context and the
        // download listener. The lists then reflect downloads finished while the screen was away.
        OfflineMapManager offlineMapManager = new OfflineMapManager(this, this);
        List<OfflineMapProvince> provinceList = offlineMapManager.getDownloadOfflineMapProvinceList();
        List<OfflineMapCity> cityList = offlineMapManager.getDownloadOfflineMapCityList();

        // 从城市列表中移除与“北京”、“澳门”、“全国概要图”同名的项
        List<String> exclude = Arrays.asList("北京", "澳门", "全国概要图");
        // A city is removed only when a downloaded province with the same excluded name exists.
        // For example, if the provinces include 北京 and the cities include 北京, only the province
        // row stays. If 北京 is only a city, its city row is kept.
        for (OfflineMapProvince province : provinceList) {
            String provinceName = province.getProvinceName();
            if (exclude.contains(provinceName)) {
                // Walking backwards lets remove(i) shift only the entries already checked, so no
                // match is skipped.
                for (int i = cityList.size() - 1; i >= 0; i--) {
                    if (cityList.get(i).getCity().equals(provinceName)) {
                        cityList.remove(i);
                    }
                }
            }
        }

        // Provinces are added before cities, so the adapter receives them in that order.
        List<DownloadCityItem> cityItemList = new ArrayList<>();
        for (OfflineMapProvince province : provinceList) {
            cityItemList.add(new DownloadCityItem(province.getProvinceName(), province.getSize()));
        }
        for (OfflineMapCity offlineMapCity : cityList) {
            cityItemList.add(new DownloadCityItem(offlineMapCity.getCity(), offlineMapCity.getSize()));
        }
        // A new adapter on each resume replaces the rows from the previous visit.
        recyclerView.setAdapter(new DownloadCityListAdapter(this, cityItemList));
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {

    }

    /**
     * 城市项ViewHolder
     */
    static class CityItemHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.city_name)
        TextView textView_cityName;
        @InjectView(R.id.data_size)
        TextView textView_mapDataSize;

        /**
         * Binds the row's TextViews right away, so bind can be called as soon as the holder
         * exists.
         */
        public CityItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bind(DownloadCityItem item) {
            textView_cityName.setText(item.name);
            // The size is treated as bytes and divided by 1024 twice with integer division, so the
            // value is truncated. For example, 5,767,168 → 5632 → 5, shown as "5MB". Anything
            // under 1,048,576 shows "0MB".
            long size = item.size;
            size /= 1024;
            size /= 1024;
            textView_mapDataSize.setText(size + "MB");
        }
    }

    static class TypeItemHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.data_type)
        TextView textView_dataType;

        public TypeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        /**
         * resId must be a string resource id, because it goes to the setText(int) overload.
         */
        public void bindType(int resId) {
            textView_dataType.setText(resId);
        }
    }
}
