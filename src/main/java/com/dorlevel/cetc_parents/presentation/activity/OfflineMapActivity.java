/*
 * Lists AMap offline map packages in an ExpandableListView, regrouped from OfflineMapManager's
 * province list into three fixed groups followed by the provinces that have more than one city.
 * The cities map holds each group's children under that group's position in provinces, so the two
 * must stay in step. The activity is also the manager's download listener. onDownload records
 * progress, updates the child at downloadingProvince and downloadingCity through setState, and
 * redraws the list.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapManager.OfflineMapDownloadListener;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.dorlevel.cetc_parents.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineMapActivity extends BaseActivity implements
		OfflineMapDownloadListener {
	private MapView mapView;
	OfflineMapManager offlineManager = null;
	List<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
	HashMap<Object, List<OfflineMapCity>> cities = new HashMap<Object, List<OfflineMapCity>>();
	/**
	 * downloadingProvince and downloadingCity locate the item that setState updates. Both go back to -1 when
	 * status 4 arrives.
	 */
	int downloadingProvince = -1;
	int downloadingCity = -1;
	/**
	 * One flag per group, sized only once provinces has its final contents.
	 */
	boolean[] groupExpanded;
	boolean downloadStarted = false;
	int downloadProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offlinemap_activity);
		setupList();
	}

	private void setupList() {
		mapView = new MapView(this);
		// Passing this as the listener routes download callbacks to onDownload.
		offlineManager = new OfflineMapManager(this, this);
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.list);
		listView.setGroupIndicator(null);
		listView.setChildDivider(getResources().getDrawable(R.drawable.divider));
		listView.setDivider(getResources().getDrawable(R.drawable.divider));
		listView.setDividerHeight(2);
		provinces = offlineManager.getOfflineMapProvinceList();
		List<OfflineMapProvince> delete = new ArrayList<OfflineMapProvince>();
		List<OfflineMapCity> municipalities = new ArrayList<OfflineMapCity>();
		List<OfflineMapCity> hkList = new ArrayList<OfflineMapCity>();
		List<OfflineMapCity> overviewList = new ArrayList<OfflineMapCity>();
		// groups 0-2 are the overview, municipality and Hong Kong/Macau groups; provinces start at 3
		int i = 0;
		for (OfflineMapProvince offlineMapProvince : provinces) {
			OfflineMapCity offlineMapCity;
			List<OfflineMapCity> cityList = new ArrayList<OfflineMapCity>();
			// A province with exactly one city becomes a single child of group 1 and is dropped
			// from the group list, so it takes no cities key.
			if (offlineMapProvince.getCityList().size() == 1) {
				offlineMapCity = toCity(offlineMapProvince);
				municipalities.add(offlineMapCity);
				delete.add(offlineMapProvince);
			} else {
				// Child 0 of a province group is the province itself turned into a city, followed
				// by its real cities; setState relies on this layout.
				offlineMapCity = toCity(offlineMapProvince);
				cityList.add(offlineMapCity);
				cityList.addAll(offlineMapProvince.getCityList());
				// The offset of 3 leaves keys 0-2 for the fixed groups. Only provinces that stay
				// in the list take a key, so each key matches its group's position.
				cities.put(i + 3, cityList);
				i = i + 1;
			}
		}
		OfflineMapProvince overviewGroup = new OfflineMapProvince();
		overviewGroup.setProvinceName("概要图");
		// The fixed groups sit at positions 0-2 to match cities keys 0-2.
		provinces.add(0, overviewGroup);
		OfflineMapProvince municipalityGroup = new OfflineMapProvince();
		municipalityGroup.setProvinceName("直辖市");
		provinces.add(1, municipalityGroup);
		OfflineMapProvince hkMacauGroup = new OfflineMapProvince();
		hkMacauGroup.setProvinceName("港澳");
		provinces.add(2, hkMacauGroup);
		// Removal comes after the three inserts, so the remaining multi-city provinces keep the
		// order in which they were given their keys.
		provinces.removeAll(delete);
		// Names containing the Hong Kong or Macau names also go to group 2, and the national
		// overview also goes to group 0. Every single-city entry also stays in municipalities.
		for (OfflineMapProvince mprovince : delete) {
			if (mprovince.getProvinceName().contains("香港")
					|| mprovince.getProvinceName().contains("澳门")) {
				hkList.add(toCity(mprovince));
			} else if (mprovince.getProvinceName().contains("全国概要图")) {
				overviewList.add(toCity(mprovince));
			}
		}
		// Each remove shifts the list left, so the three calls drop the entries first at 4, 5 and
		// 6; with seven entries, 0 to 3 remain. On a shorter list the first failing call throws,
		// the rest are skipped, and the exception is only printed.
		try {
			municipalities.remove(4);
			municipalities.remove(4);
			municipalities.remove(4);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		cities.put(0, overviewList);
		cities.put(1, municipalities);
		cities.put(2, hkList);
		groupExpanded = new boolean[provinces.size()];
		listView.setAdapter(adapter);
		listView.setOnGroupCollapseListener(new OfflineGroupCollapseListener(this));
		listView.setOnGroupExpandListener(new OfflineGroupExpandListener(this));
		listView.setOnChildClickListener(new OfflineChildClickListener(this));
	}

	/**
	 * In a province group, child 0 updates every child of that group. For example,
	 * downloadingProvince 5 with downloadingCity 0 sets the state on the province entry and all
	 * its cities, while downloadingCity 3 sets only the fourth child.
	 */
	private void setState(int state) {
		if (downloadingProvince == 0 || downloadingProvince == 1 || downloadingProvince == 2) {
			cities.get(downloadingProvince).get(downloadingCity).setState(state);
		} else {
			// in a province group the first child stands for the whole province
			if (downloadingCity == 0) {
				for (int i = 0; i < cities.get(downloadingProvince).size(); i++) {
					cities.get(downloadingProvince).get(i).setState(state);
				}
			} else {
				cities.get(downloadingProvince).get(downloadingCity).setState(state);
			}
		}
		if (state == 4) {
			downloadingProvince = -1;
			downloadingCity = -1;
		}
	}

	public OfflineMapCity toCity(OfflineMapProvince mprovince) {
		OfflineMapCity offlineMapCity = new OfflineMapCity();
		offlineMapCity.setCity(mprovince.getProvinceName());
		offlineMapCity.setSize(mprovince.getSize());
		offlineMapCity.setCompleteCode(mprovince.getcompleteCode());
		offlineMapCity.setState(mprovince.getState());
		offlineMapCity.setUrl(mprovince.getUrl());
		return offlineMapCity;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mapView != null) {
			mapView.onDestroy();
		}
	}

	/**
	 * Built as a field initializer, so it already exists when onCreate runs setupList and hands it
	 * to the list.
	 */
	final ExpandableListAdapter adapter = new OfflineMapAdapter(this);

	/**
	 * Status 0 only records progress. Status 1 also sets state 1 on the tracked child, and status
	 * 4 sets state 4 and clears the tracking. Other statuses change nothing, but the list is
	 * redrawn after every status.
	 */
	@Override
	public void onDownload(int status, int completeCode, String downName) {
		switch (status) {
		case 0:
			downloadProgress = completeCode;
			break;
		case 1:
			downloadProgress = completeCode;
			setState(1);
			break;
		case 4:
			setState(4);
			break;
		default:
			break;
		}
		((BaseExpandableListAdapter) adapter).notifyDataSetChanged();
	}
}
