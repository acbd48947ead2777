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

/**
 * Expandable list of offline map downloads. It is also the OfflineMapManager download listener, so
 * progress arrives through onDownload.
 */
public class OfflineMapActivity extends BaseActivity implements
		OfflineMapDownloadListener {
	private MapView mapView;
	OfflineMapManager amapManager = null;
	List<OfflineMapProvince> provinces = new ArrayList<OfflineMapProvince>();
	HashMap<Object, List<OfflineMapCity>> childs = new HashMap<Object, List<OfflineMapCity>>();
	/**
	 * groupIndex and childIndex locate the item that setState updates. Both go back to -1 when
	 * status 4 arrives.
	 */
	int groupIndex = -1;
	int childIndex = -1;
	/**
	 * One flag per displayed group. It is sized only after the three fixed groups are inserted and
	 * single-city provinces are removed.
	 */
	boolean[] expandableStatus;
	boolean isDownloadingNewVersion = false;
	int progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.offlinemap_activity);
		setupList();
	}

	private void setupList() {
		mapView = new MapView(this);
		amapManager = new OfflineMapManager(this, this);
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.list);
		listView.setGroupIndicator(null);
		listView.setChildDivider(getResources().getDrawable(R.drawable.divider));
		listView.setDivider(getResources().getDrawable(R.drawable.divider));
		listView.setDividerHeight(2);
		provinces = amapManager.getOfflineMapProvinceList();
		List<OfflineMapProvince> delete = new ArrayList<OfflineMapProvince>();
		List<OfflineMapCity> mLists = new ArrayList<OfflineMapCity>();
		List<OfflineMapCity> hkList = new ArrayList<OfflineMapCity>();
		List<OfflineMapCity> mGaiYao = new ArrayList<OfflineMapCity>();
		// groups 0-2 are the overview, municipality and Hong Kong/Macau groups; provinces start at 3
		int i = 0;
		for (OfflineMapProvince offlineMapProvince : provinces) {
			OfflineMapCity offlineMapCity;
			List<OfflineMapCity> cityList = new ArrayList<OfflineMapCity>();
			// A single-city province becomes a flat entry and is dropped from the province list.
			// Any other province gets a child list whose first entry stands for the whole
			// province, followed by its cities.
			if (offlineMapProvince.getCityList().size() == 1) {
				offlineMapCity = toCity(offlineMapProvince);
				mLists.add(offlineMapCity);
				delete.add(offlineMapProvince);
			} else {
				offlineMapCity = toCity(offlineMapProvince);
				cityList.add(offlineMapCity);
				cityList.addAll(offlineMapProvince.getCityList());
			}
			// The offset of 3 leaves keys 0-2 for the fixed groups. Single-city provinces store an
			// empty list at their key.
			childs.put(i + 3, cityList);
			i = i + 1;
		}
		OfflineMapProvince gaiyao = new OfflineMapProvince();
		gaiyao.setProvinceName("概要图");
		// The fixed groups sit at positions 0-2 to match childs keys 0-2.
		provinces.add(0, gaiyao);
		OfflineMapProvince mProvince = new OfflineMapProvince();
		mProvince.setProvinceName("直辖市");
		provinces.add(1, mProvince);
		OfflineMapProvince mProvince2 = new OfflineMapProvince();
		mProvince2.setProvinceName("港澳");
		provinces.add(2, mProvince2);
		provinces.removeAll(delete);
		// Names containing the Hong Kong or Macau names also go to group 2, and the national
		// overview also goes to group 0. Every single-city entry also stays in mLists.
		for (OfflineMapProvince mprovince : delete) {
			if (mprovince.getProvinceName().contains("香港")
					|| mprovince.getProvinceName().contains("澳门")) {
				hkList.add(toCity(mprovince));
			} else if (mprovince.getProvinceName().contains("全国概要图")) {
				mGaiYao.add(toCity(mprovince));
			}
		}
		try {
			mLists.remove(4);
			mLists.remove(4);
			mLists.remove(4);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		childs.put(0, mGaiYao);
		childs.put(1, mLists);
		childs.put(2, hkList);
		// One entry per group left after all inserts and removals.
		expandableStatus = new boolean[provinces.size()];
		listView.setAdapter(adapter);
		listView.setOnGroupCollapseListener(new OfflineMapGroupCollapseListener(this));
		listView.setOnGroupExpandListener(new OfflineMapGroupExpandListener(this));
		listView.setOnChildClickListener(new OfflineMapChildClickListener(this));
	}

	/**
	 * Applies a download state to the selected item. In groups 0-2 only that child changes. In a
	 * province group, child 0 changes every child.
	 */
	private void setState(int state) {
		if (groupIndex == 0 || groupIndex == 1 || groupIndex == 2) {
			childs.get(groupIndex).get(childIndex).setState(state);
		} else {
			// in a province group the first child stands for the whole province
			if (childIndex == 0) {
				for (int i = 0; i < childs.get(groupIndex).size(); i++) {
					childs.get(groupIndex).get(i).setState(state);
				}
			} else {
				childs.get(groupIndex).get(childIndex).setState(state);
			}
		}
		// Status 4 clears both selection indexes.
		if (state == 4) {
			groupIndex = -1;
			childIndex = -1;
		}
	}

	/**
	 * Wraps a province as a city entry so it can sit in a child list. It copies name, size,
	 * progress, state and url.
	 */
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
	 * Declared as ExpandableListAdapter but cast to BaseExpandableListAdapter in onDownload, so
	 * OfflineMapAdapter has to extend that class.
	 */
	final ExpandableListAdapter adapter = new OfflineMapAdapter(this);

	@Override
	public void onDownload(int status, int completeCode, String downName) {
		switch (status) {
		case 0:
			progress = completeCode;
			break;
		case 1:
			progress = completeCode;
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
