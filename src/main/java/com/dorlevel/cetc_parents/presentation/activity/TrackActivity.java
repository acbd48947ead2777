/*
 * Shows one ward's location history for a chosen day on an AMap map. onDate sets the toolbar
 * title, stores the date and calls loadTrack, and drawTrack redraws the locations list as markers
 * joined by line segments. Each marker's title holds its index into locations and markers, which
 * share one order; hasPrevious, hasNext, the move methods and getInfoWindow all parse that index
 * back. The selected marker drives the info panel, and the map view receives the activity's
 * lifecycle calls through the overrides.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.request.LocationHistoryRequest;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;
import com.dorlevel.cetc_parents.domain.model.Location;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.fragment.CalendarDateListener;
import com.dorlevel.cetc_parents.presentation.fragment.CalendarFragment;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.widget.TrackInfoNavigator;
import com.dorlevel.cetc_parents.presentation.widget.TrackInfoView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackActivity extends BaseActivity implements InfoWindowAdapter,OnMarkerClickListener,CalendarDateListener,TrackInfoNavigator {

	/**
	 * The ward goes in under the extra key that loadTrack and getImei read back, so the keys must
	 * match.
	 */
	public static void start(Context context, Ward ward) {
		Intent intent = new Intent(context, TrackActivity.class).putExtra("extra_ward",ward);
		context.startActivity(intent);
	}

	/**
	 * Keyed by alarm types 1, 2 and 3 and read by showLocation.
	 */
	private static final Map<Integer,Integer> icons = new HashMap<Integer,Integer>();
	private static final Map<Integer,Integer> titleColors = new HashMap<Integer,Integer>();
	
	Handler handler = new TrackRefreshHandler(this);
	/**
	 * Replaced on each loadTrack, so it refers to the latest query only.
	 */
	BaseCallback<LocationListResponse> trackCallback;
	/**
	 * The date last passed to onDate; onTitleClicked opens the calendar at it.
	 */
	private Calendar selectedDate;
	@InjectView(R.id.track_activity_map_view) MapView mapView;
	@InjectView(R.id.toolbar_menu_today) View view_menuDay;
	@InjectView(R.id.track_info) TrackInfoView trackInfoView;
	@InjectView(R.id.quick_nav) SeekBar quickNav;
	private AMap aMap;
	List<Location> locations;
	/**
	 * Null until drawTrack selects the first point or a marker is clicked; hasPrevious and hasNext
	 * treat null as having no neighbour.
	 */
	Marker selectedMarker;
	/**
	 * Filled by drawTrack in the same order as locations, so an index parsed from a marker title
	 * selects both lists; it is emptied on every redraw.
	 */
	List<Marker> markers = new ArrayList<Marker>();
	private GeocodeSearch geocodeSearch;

	static {
		icons.put(1,R.drawable.leaf);
		icons.put(2,R.drawable.arrival);
		icons.put(3,R.drawable.charge);
		titleColors.put(1,R.color.leaf);
		titleColors.put(2,R.color.arrival);
		titleColors.put(3,R.color.charge);
	}

	/**
	 * Fills and shows the track panel for one point and pans the camera there without changing
	 * zoom. An unknown alarm type uses the leaf icon and colour.
	 */
	void showLocation(Location location) {
		Integer iconRes = icons.get(location.getAlarmType());
		if(iconRes == null){
			iconRes = R.drawable.leaf;
		}
		trackInfoView.setIcon(iconRes);
		Integer titleColor = titleColors.get(location.getAlarmType());
		if(titleColor == null){
			titleColor = R.color.leaf;
		}
		trackInfoView.setTitleColor(titleColor);
		trackInfoView.setTitle(location.getAlarmTypeDesc());
		trackInfoView.setContent(location.getAlarmParam());
		trackInfoView.setVisibility(View.VISIBLE);
		// Both coordinates must be non-null here because Float.valueOf unboxes them.
		aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(Float.valueOf(location.getLat()), Float.valueOf(location.getLng()))), new TrackCameraCallback(this));
	}

	/**
	 * 判断是否是同一天
	 */
	private boolean isSameDay(Calendar c1,Calendar c2) {
		return c1.get(Calendar.YEAR)==c2.get(Calendar.YEAR)
				&& c1.get(Calendar.MONTH)==c2.get(Calendar.MONTH)
				&& c1.get(Calendar.DAY_OF_MONTH)==c2.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 查询轨迹数据
	 */
	private void loadTrack(Calendar date) {
		// The dialog's cancel listener lets the user abandon the query, and the dialog itself is
		// handed to the callback.
		ProgressDialogFragment progress = ProgressDialogFragment.newInstance("正在查询...");
		progress.setCancelListener(new TrackCancelListener(this));
		progress.showDialog(getSupportFragmentManager());
		LocationHistoryRequest request = new LocationHistoryRequest();
		request.setAuthKey(GuardApplication.from(this).getUserToken());
		// Throws if the activity was started without the ward extra; start puts one in.
		request.setWardId(((Ward) getIntent().getParcelableExtra("extra_ward")).getId());
		// For a day string D, the start time becomes D plus %2000:00:01 (a percent-encoded space,
		// then the time) and the end time becomes D plus %2023:59:59, which covers the whole day
		// except its first second.
		String dateString = new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
		request.setStartTime(dateString.concat("%2000:00:01"));
		request.setEndTime(dateString.concat("%2023:59:59"));
		LocationService service = new LocationService();
		trackCallback = new TrackQueryCallback(this, progress);
		service.queryLocationHistory(request, trackCallback);
	}

	/**
	 * 画轨迹
	 */
	final void drawTrack() {
		// Clearing the map also removes the old polylines; markers, the panel and the selection
		// are reset with it, so no stale index survives.
		aMap.clear();
		markers.clear();
		trackInfoView.setVisibility(View.GONE);
		selectedMarker = null;
		// With no points, the camera pans to the last known fix, or to the app default when there
		// is none, and keeps the zoom.
		if(locations==null || locations.isEmpty()){
			//移动到当前的位置
			LatLng latLng = GuardApplication.DEFAULT_LATLNG;
			AMapLocation lastKnownLocation = GuardApplication.from(this).getLastLocation();
			if(lastKnownLocation != null){
				latLng = new LatLng(lastKnownLocation.getLatitude(),lastKnownLocation.getLongitude());
			}
			aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
		}else{
			quickNav.setVisibility(View.VISIBLE);
			quickNav.setProgress(0);
			// The maximum is size minus one, so each seek position from 0 to size-1 maps to one
			// point; a single point gives a maximum of 0.
			quickNav.setMax(locations.size()-1);
			quickNav.setOnSeekBarChangeListener(new TrackSeekBarListener(this));
			for(int i=0, size=locations.size(); i<size; i++){
				Location location = locations.get(i);
				MarkerOptions markOptions = new MarkerOptions()
						.anchor(.5f, .5f)
						.position(new LatLng(Float.valueOf(location.getLat()), Float.valueOf(location.getLng())))
						.title(String.valueOf(i))
						.snippet(location.getPosTime())
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.maker))
						.period(50);
				markers.add(aMap.addMarker(markOptions));
				// Each point after the first adds a segment from its predecessor, so n points give
				// n-1 segments.
				if(i != 0){
					PolylineOptions polylineOptions = new PolylineOptions()
							.add(new LatLng(Float.valueOf(locations.get(i-1).getLat()), Float.valueOf(locations.get(i-1).getLng())), new LatLng(Float.valueOf(locations.get(i).getLat()), Float.valueOf(locations.get(i).getLng())))
							.color(0xFF2D8DD2);
					aMap.addPolyline(polylineOptions);
				}
			}
			// The first point starts selected, with its info window and panel shown.
			selectedMarker = markers.get(0);
			selectedMarker.showInfoWindow();
			showLocation(locations.get(0));
		}
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The guard means the map is fetched and configured, and the geocoder created, only once
		// per activity instance.
		if (aMap == null) {
			aMap = mapView.getMap();
			configureMap();
			geocodeSearch = new GeocodeSearch(this);
		}
	}

	/**
	 * Relies on onDate writing the text for today into the title; any other title counts as a past
	 * day.
	 */
	final boolean isToday() {
		return "今天".equals(String.valueOf(textView_title.getText()));
	}

	/**
	 * 设置一些amap的属性
	 */
	private void configureMap() {
		// Later camera moves only change position, so this zoom of 11 holds until the user zooms.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
		aMap.setMapTextZIndex(1);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnMarkerClickListener(this);
	}
	
	/**
	 * 选择回顾的日期轨迹
	 */
	@Override
	public void onDate(Calendar date) {
		String title = null;
		// 如果选择的日期是今天
		if(isSameDay(date, Calendar.getInstance())){
			title = "今天";
			view_menuDay.setVisibility(View.GONE);
		}else{
			// MONTH is zero-based, hence the plus one; a December day shows 12 in the title.
			int month = date.get(Calendar.MONTH)+1;
			int day = date.get(Calendar.DAY_OF_MONTH);
			title = String.format("%1$d月%2$d日", month,day);
			view_menuDay.setVisibility(View.VISIBLE);
		}
		textView_title.setText(title);
		selectedDate = date;
		loadTrack(date);
	}
	
	/**
	 * 返回今天
	 */
	@OnClick(R.id.toolbar_menu_today)
	void backToToday(){
		onDate(Calendar.getInstance());
	}

	//是否可以向前
	@Override
	public boolean hasPrevious() {
		// The index comes from the marker title, and 0 is the first point.
		return selectedMarker != null && Integer.parseInt(selectedMarker.getTitle()) > 0;
	}

	//是否可以向后
	@Override
	public boolean hasNext() {
		// With 5 markers, indices 0 to 3 have a next point and index 4 does not.
		return selectedMarker != null && Integer.parseInt(selectedMarker.getTitle()) < markers.size()-1;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// getInfoWindow builds the whole window, so this content hook contributes nothing.
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View extraInfo = null;
		// An index at or past the end of locations gets a null view.
		int index = Integer.parseInt(marker.getTitle());
		if(index<locations.size()){
			Location location = locations.get(index);
			extraInfo = getLayoutInflater().inflate(R.layout.track_maker, null);
			TextView textView_time = (TextView) extraInfo.findViewById(R.id.time);
			try {
				// posTime is parsed as yyyy-MM-dd HH:mm:ss and shown as HH:mm, so a time part of
				// 08:05:30 shows as 08:05; an unparseable value shows the placeholder text.
				Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(location.getPosTime());
				textView_time.setText(String.format("时间：%1$s", new SimpleDateFormat("HH:mm").format(date)));
			} catch (ParseException e1) {
				textView_time.setText("时间：暂无");
			}
			TextView textView_latLon = (TextView) extraInfo.findViewById(R.id.latLon);
			Float lat = location.getLat();
			Float lon = location.getLng();
			textView_latLon.setText(String.format("经度：%1$s\t纬度：%2$s", lon==null ? "暂无" : String.valueOf(lon), lat==null?"暂无":String.valueOf(lat)));
			TextView textView_addr = (TextView) extraInfo.findViewById(R.id.addr);
			String addr = location.getAddress();
			if(TextUtils.isEmpty(addr)){
				textView_addr.setText("获取中...");
				// The shared search has one listener, and it is replaced here each time a window
				// opens.
				geocodeSearch.setOnGeocodeSearchListener(new TrackAddressListener(this, textView_addr, location));
				// Without both coordinates, no query is sent and the loading text stays.
				if(lat != null && lon != null){
					LatLonPoint latLonPoint = new LatLonPoint(location.getLat(), location.getLng());
					// The query searches a radius of 200 around the point, in AMap coordinates.
					RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
					geocodeSearch.getFromLocationAsyn(regeocodeQuery);
				}
			}else{
				textView_addr.setText(addr);
			}
		}
		return extraInfo;
	}

	@Override
	public void moveToPrevious() {
		// Callers must check hasPrevious first, because the first marker would give index -1 and
		// throw.
		int index = Integer.parseInt(selectedMarker.getTitle())-1;
		selectedMarker = markers.get(index);
		selectedMarker.showInfoWindow();
		showLocation(locations.get(index));
	}

	@Override
	public void moveToNext() {
		// Callers must check hasNext first, because the last marker would give an index one past
		// the end.
		int index = Integer.parseInt(selectedMarker.getTitle())+1;
		selectedMarker = markers.get(index);
		selectedMarker.showInfoWindow();
		showLocation(locations.get(index));
	}

	public String getImei(){
		return ((Ward) getIntent().getParcelableExtra("extra_ward")).getImei();
	}

	public String getUserToken(){
		return app.getUserToken();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_track);
		// The map view must get onCreate with the saved state before initMap reads its map.
		mapView.onCreate(savedInstanceState);
		trackInfoView.setNavigator(this);
		// initMap runs before onDate because loading and drawing use aMap.
		initMap();
		onDate(Calendar.getInstance());
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		// Dropping the listener stops late address results from reaching this destroyed screen's
		// views.
		geocodeSearch.setOnGeocodeSearchListener(null);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map view saves its own state into the same bundle that onCreate later passes back.
		mapView.onSaveInstanceState(outState);
	}

	@Override
	void onTitleClicked() {
		// 弹出日期选择
		CalendarFragment.newInstance(this.selectedDate).show(getSupportFragmentManager(),null);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning true consumes the click, so the map skips its default marker handling and only
		// the selection changes.
		selectedMarker = marker;
		return true;
	}
}//end Activity
