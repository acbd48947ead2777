/*
 * Shows a map that follows either the phone user's own position or the selected ward's reported
 * position, chosen by the locatingMyself flag. On creation it requests the ward list and starts
 * network location updates. Device fixes arrive in onLocationChanged, while ward, location, fence,
 * device and parameter queries each show a progress dialog and hand the result to a callback
 * object built with this activity and that dialog. selectWard switches the current ward, notifies
 * registered ward listeners, and re-queries the ward's location and, when fence display is on, its
 * fences. updateLocationMarker and drawFences turn results into markers, circles and polygons kept
 * in fields, so later calls can move or remove them.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnInfoWindowClickListener;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.domain.http.api.CmdService;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.api.TerminalService;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.CmdRequest;
import com.dorlevel.cetc_parents.domain.http.request.FenceRequest;
import com.dorlevel.cetc_parents.domain.http.request.LocationRequest;
import com.dorlevel.cetc_parents.domain.http.request.ParamQueryRequest;
import com.dorlevel.cetc_parents.domain.http.request.WardRequest;
import com.dorlevel.cetc_parents.domain.http.response.CmdResponse;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;
import com.dorlevel.cetc_parents.domain.http.response.LocationListResponse;
import com.dorlevel.cetc_parents.domain.http.response.TerminalListResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.domain.model.Location;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.fragment.CallMenuFragment;
import com.dorlevel.cetc_parents.presentation.fragment.DialogActionListener;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.WardListPop;
import com.dorlevel.cetc_parents.message.ToastUtil;

import common.function.Func;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Serves as its own location listener, map-load and info-window listener, info-window adapter and
 * dialog action listener. As a Func<Ward, Void>, call(Ward) switches to the given ward.
 */
public class MainActivity extends BaseActivity implements AMapLocationListener, OnMapLoadedListener, OnInfoWindowClickListener, InfoWindowAdapter, DialogActionListener, Func<Ward, Void> {

    @InjectView(R.id.drawer)
    DrawerLayout drawerLayout;
    @InjectView(R.id.main_activity_map_view)
    MapView mapView;

    @InjectView(R.id.ward)
    TextView textView_ward; // 宝贝名称

    @InjectView(R.id.showFence)
    TextView showFenceText; // 显示围栏

    /**
     * Not assigned anywhere in this class; only showWardList reads it.
     */
    List<Ward> wards; // 孩子列表

    // 当前孩子
    Ward currentWard;
    // 之前所选的宝贝
    private Ward previousWard;

    /**
     * Holds the last value given to updateLocationMarker, and becomes null after a self-mode
     * update. getInfoWindow and onResume treat null as "no ward position shown".
     */
    Location lastLocation;// 最新一次地址信息

    private AMap aMap;
    private Marker myMarker; // 自己的位置标示
    private Marker wardMarker; // 孩子的位置标示

    /**
     * Camera target. It starts at the app default and is replaced by the device fix or the ward
     * position.
     */
    private LatLng focusLatLng = GuardApplication.DEFAULT_LATLNG;
    private List<Func<Ward, Void>> wardListeners = new ArrayList<Func<Ward, Void>>();
    /**
     * Set to true by searchMyPosition, and to false by call(Ward) and queryWardLocation. It
     * decides which position updateLocationMarker shows and whether device fixes redraw the map.
     */
    private boolean locatingMyself = false;

    /**
     * Drawn fence overlays are kept here and in circles so clearFences can remove them from the
     * map.
     */
    private List<Polygon> polygons = new ArrayList<Polygon>();
    private List<Circle> circles = new ArrayList<Circle>();

    private boolean fenceVisible = false; // 是否显示围栏

    private com.amap.api.location.LocationManagerProxy locationManager;
    /**
     * Newest device fix from onLocationChanged; self mode reads it instead of the method argument.
     */
    private AMapLocation lastAMapLocation;

    /**
     * Not created in this class. It is cancelled when a location mode starts and on destroy, and
     * only searchMyPosition sets it back to null.
     */
    Timer refreshTimer;

    /**
     * 宝贝设备查询返回结果回调.
     */
    BaseCallback<TerminalListResponse> deviceInfoCallback;
    BaseCallback<WardListResponse> wardsCallback; // 宝贝信息查询接口
    BaseCallback<LocationListResponse> wardLocationCallback; // 查询孩子位置
    BaseCallback<FenceListResponse> fenceCallback; // 围栏查询返回结果

    BaseCallback<DeviceParamListResponse> guardianPhoneCallback; // 查询亲情号码返回结果

    private BaseCallback<CmdResponse> cmdCallback; // 指令请求返回结果

    /**
     * In self mode the argument only updates lastLocation: the marker goes to lastAMapLocation, or
     * to the app default before any fix, and myMarker is created once and then moved. In ward mode
     * a null location removes both markers, while a real location pans there and shows the ward's
     * avatar marker. That path needs aMap and currentWard to be set.
     */
    void updateLocationMarker(Location location) {
        lastLocation = location;
        if (locatingMyself) {
            // The default is set first so self mode still has a target before the first device
            // fix.
            focusLatLng = GuardApplication.DEFAULT_LATLNG;
            if (lastAMapLocation != null) {
                focusLatLng = new LatLng(lastAMapLocation.getLatitude(),
                        lastAMapLocation.getLongitude());
            }
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(focusLatLng));

            // 获取定位坐标
            if (myMarker == null) {
                MarkerOptions markerOption = new MarkerOptions().position(focusLatLng).title("")
                        .snippet("");
                myMarker = aMap.addMarker(markerOption);
            } else {
                myMarker.setPosition(focusLatLng);
            }
        }
        else {
            // location为null, 则清除位置标示
            if (location == null) {
                if (wardMarker != null) {
                    wardMarker.remove();
                }
                if (myMarker != null) {
                    myMarker.remove();
                }
                wardMarker = null;
                myMarker = null;
            } else { // 显示孩子的位置
                // Latitude and longitude are narrowed to float before building the LatLng, so the
                // marker keeps only float precision.
                focusLatLng = new LatLng(location.getLat().floatValue(), location.getLng()
                        .floatValue());
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(focusLatLng));// 地图移动到新的位置

                // 显示孩子的头像
                View markView = getLayoutInflater().inflate(R.layout.location_mark, null);
                ImageView imageView_avatar = (ImageView) markView.findViewById(R.id.avatar);
                Glide.with(this).load(currentWard.getHead())
                        .crossFade()
                        .placeholder(R.drawable.location_ward_avatar)
                        .error(R.drawable.location_ward_avatar)
                        .into(imageView_avatar);

                // The marker is reused only when one exists and previousWard has the same id as
                // currentWard. Otherwise a new marker is added and wardMarker points to it.
                if (wardMarker != null && previousWard != null && previousWard.getId().equals(currentWard.getId())) {
                    wardMarker.setPosition(focusLatLng);
                    wardMarker.setIcon(BitmapDescriptorFactory.fromView(markView));
                } else {
                    MarkerOptions markerOption = new MarkerOptions().position(focusLatLng).title("")
                            .snippet("").icon(BitmapDescriptorFactory.fromView(markView));
                    wardMarker = aMap.addMarker(markerOption);
                }
            }
        }
    }

    /**
     * Adds overlays only for type 4 (polygon) and type 1 (circle) fences; other types are skipped.
     * Overlays are appended to polygons and circles, so earlier ones stay unless cleared first, as
     * queryFences does. Only the fence at index 0 pans the camera.
     */
    void drawFences(List<Fence> fences) {
        for (int i = 0, size = fences.size(); i < size; i++) {
            Fence fence = fences.get(i);
            if (fence.getType() == 4) { // 多边形围栏
                List<LatLng> latLngs = this.parsePolygon(fence.getGeom());
                // A geometry that does not parse into exactly four corners comes back empty and is
                // not drawn.
                if (latLngs.size() == 4) {
                    polygons.add(aMap.addPolygon(new PolygonOptions().addAll(latLngs)
                            .fillColor(0x45000000)
                            .strokeColor(getResources().getColor(R.color.theme_color))
                            .strokeWidth(2)));
                }
                // The isEmpty check protects get(0), because a failed parse returns an empty list.
                if (i == 0 && !latLngs.isEmpty()) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLngs.get(0)));
                }
            }
            if (fence.getType() == 1) {
                LatLng center = null;
                String geom = fence.getGeom();
                if (geom != null) {
                    // Example: "POINT(116.4 39.9)" becomes "116.4 39.9" and splits into longitude
                    // 116.4 at index 0 and latitude 39.9 at index 1. They are then passed in
                    // LatLng's latitude-first order.
                    String coordinates = geom.replace("POINT", "").replace("(", "").replace(")", "");
                    String[] position = coordinates.split(" ");
                    center = new LatLng(Float.parseFloat(position[1]),
                            Float.parseFloat(position[0]));
                }

                // The radius string must be a whole number; a decimal or non-numeric value throws
                // NumberFormatException from Integer.parseInt.
                circles.add(aMap.addCircle(new CircleOptions().center(center)
                        .radius(Integer.parseInt(fence.getRadius()))
                        .fillColor(0x45000000)
                        .strokeColor(getResources().getColor(R.color.theme_color))
                        .strokeWidth(2)));
                if (i == 0) {
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(center));
                }
            }
        }
    }

    /**
     * Expects exactly four comma-separated "lng lat" pairs and returns them in order as LatLngs;
     * any other count returns an empty list. Example: "POLYGON((1 2,3 4,5 6,7 8))" strips to "1
     * 2,3 4,5 6,7 8", giving LatLng(2,1), (4,3), (6,5) and (8,7).
     */
    private List<LatLng> parsePolygon(String geom) {
        String points = geom.replaceAll("POLYGON", "");
        points = points.replace("(", "");
        points = points.replace(")", "");
        // 由于是四边形， 因此只解析四个点的数据
        String[] xys = points.split(",");

        List<LatLng> latLngs = new ArrayList<LatLng>();
        if (xys.length == 4) {
            for (String xy : xys) {
                String[] lngLat = xy.split(" ");
                latLngs.add(new LatLng(Float.parseFloat(lngLat[1]), Float.parseFloat(lngLat[0])));
            }
        }
        return latLngs;
    }

    /**
     * The base activity's back image gets the drawer icon, because goBack opens the drawer. A
     * transparent scrim keeps the map fully visible while the drawer is open.
     */
    private void setupViews() {
        this.startLocating();
        this.initMap();
        this.imageView_back.setImageResource(R.drawable.drawer);
        drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));
        showFenceText.setText(fenceVisible ? "隐藏安全岛" : "显示安全岛");
    }

    private void startLocating() {
        // Also issues the ward list query behind a progress dialog.
        this.queryWards();
        // Uses the network provider with a minimum distance of 15. A minimum time of -1 asks the
        // AMap proxy for a single fix, which is why searchMyPosition requests again to get a fresh
        // one.
        locationManager = com.amap.api.location.LocationManagerProxy.getInstance(this);
        locationManager.requestLocationData(
                com.amap.api.location.LocationProviderProxy.AMapNetwork, -1, 15, this);
        // With GPS disabled, fixes come only from network positioning.
        locationManager.setGpsEnable(false);
    }

    private void initMap() {
        // Only the first call fetches the map and enables the built-in my-location layer;
        // configureMap runs on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMyLocationEnabled(true);// 显示原来自带的定位图表
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        configureMap();
    }

    private void configureMap() {
        aMap.setOnMapLoadedListener(this);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnInfoWindowClickListener(this);// 设置点击marker事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        // Zoom is applied at once with moveCamera, then the pan to focusLatLng is animated.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(11));
        // 获取最新的定位数据
        AMapLocation lastFix = GuardApplication.from(this).getLastLocation();
        if (lastFix != null) {
            focusLatLng = new LatLng(lastFix.getLatitude(), lastFix.getLongitude());
        }
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(focusLatLng));// 地图移动到新的位置
    }

    private void clearFences() {
        for (Circle circle : circles) {
            circle.remove();
        }
        circles.clear();
        for (Polygon polygon : polygons) {
            polygon.remove();
        }
        polygons.clear();
    }

    /**
     * With no selected ward there is nothing to ask and the choice is ignored.
     */
    private void queryDeviceInfo() {
        if (currentWard == null) {
            return;
        }
        ProgressDialogFragment dialogFragment = ProgressDialogFragment
                .newInstance("查询宝宝设备信息...");
        dialogFragment.setCancelListener(new BabyDeviceQueryCancelListener(this));
        dialogFragment.showDialog(getSupportFragmentManager());

        // Each query replaces the previous callback in this field.
        deviceInfoCallback = new BabyDeviceQueryCallback(this, dialogFragment);
        TerminalService terminalService = new TerminalService();
        terminalService.queryTerminalByWardId(app.getUserToken(), currentWard.getId(),
                deviceInfoCallback);
    }

    /**
     * Asks for the selected ward's id and IMEI; with no selected ward the choice is ignored.
     */
    private void queryGuardianPhone() {
        if (currentWard == null) {
            return;
        }
        ProgressDialogFragment phoneDialog = ProgressDialogFragment.newInstance("查询亲情号码...");
        phoneDialog.setCancelListener(new GuardianPhoneCancelListener(this));
        phoneDialog.showDialog(getSupportFragmentManager());

        // 亲情号码查询请求
        ParamQueryRequest request = new ParamQueryRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(currentWard.getId());
        request.setImei(currentWard.getImei());

        guardianPhoneCallback = new VoiceQueryCallback(this, phoneDialog);
        CmdService cmdService = new CmdService();
        cmdService.getParams(request, guardianPhoneCallback);
    }

    @Override
    public Void call(Ward ward) { // 切换孩子
        // Leaves self mode before selectWard, so selectWard goes on to query the new ward's
        // location.
        locatingMyself = false;
        selectWard(ward);
        return null;
    }

    void selectWard(Ward ward) {
        // 更换当前的手表
        previousWard = currentWard;

        currentWard = ward;
        // Overlays of the previous ward are removed at once, before any fences of the new ward are
        // requested.
        clearFences();
        // 设置当前的孩子的名字
        String nickName = currentWard.getName();
        // A null or empty name shows the placeholder text instead.
        if (TextUtils.isEmpty(nickName)) {
            nickName = "无昵称";
        }
        textView_ward.setText(nickName);

        // Listeners run synchronously, in the order they were added, before the location query.
        // Adding or removing a listener from inside this loop would throw
        // ConcurrentModificationException from the ArrayList iterator.
        for (Func<Ward, Void> listener : wardListeners) {
            listener.call(ward);
        }

        // In self mode only the name and the listeners change; the map stays on the device
        // position.
        if (!locatingMyself) {
            this.queryWardLocation();

            if (fenceVisible)
                this.queryFences();
        }
    }

    // 发送指令请求
    void sendCmd(String value) {
        // The dialog gets an empty message and is passed to the callback but is not shown here.
        // currentWard must be non-null, because it is read without a check.
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("");
        cmdCallback = new CallBabyCallback(this, progressDialog);

        CmdRequest request = new CmdRequest();
        request.setAuthKey(app.getUserToken());
        request.setWardId(currentWard.getId());
        request.setImei(currentWard.getImei());
        request.setValue(value);

        new CmdService().sendCmd(request, cmdCallback);
    }

    /**
     * Duplicates are allowed, so a listener added twice is called twice; remove drops only the
     * first equal entry.
     */
    public void addWardListener(Func<Ward, Void> listener) {
        wardListeners.add(listener);
    }

    public void removeWardListener(Func<Ward, Void> listener) {
        wardListeners.remove(listener);
    }

    @OnClick(R.id.nav_bar_call)
    public void call() {
        CallMenuFragment fragment = new CallMenuFragment();
        fragment.show(fragmentManager, null);
    }

    /**
     * The result goes to WardQueryCallback. Cancelling the dialog is handled by
     * WardQueryCancelListener.
     */
    public void queryWards() {
        // Runs even when no ward is selected, asking for every entry of the WardType.WARD kind.
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("正在查询宝宝信息...");
        progressDialog.setCancelListener(new WardQueryCancelListener(this));
        progressDialog.showDialog(fragmentManager);

        // 宝贝查询
        WardRequest request = new WardRequest();
        request.setAuthKey(app.getUserToken());
        request.setWardType(WardType.WARD.getCode());

        wardsCallback = new WardQueryCallback(this, progressDialog);

        WardService wardService = new WardService();
        wardService.queryWard(request, wardsCallback);
    }

    /**
     * 安全岛查询
     */
    void queryFences() {
        // Clearing comes first, so toggling or switching never leaves old overlays, even when
        // there is no ward and nothing is requested.
        this.clearFences();

        if (currentWard != null) {
            // 查询围栏
            ProgressDialogFragment progressDialog = ProgressDialogFragment
                    .newInstance("正在查询安全岛信息..");
            progressDialog.setCancelListener(new FenceQueryCancelListener(this));
            progressDialog.showDialog(fragmentManager);

            FenceRequest request = new FenceRequest();
            request.setAuthKey(app.getUserToken());
            request.setWardType(WardType.WARD.getCode());
            request.setWardId(currentWard.getId());

            fenceCallback = new FenceQueryCallback(this, progressDialog);

            FenceService fenceService = new FenceService();
            fenceService.queryFenceByWardId(request, fenceCallback);
        }
    }

    @Override
    public View getInfoContents(Marker arg0) {
        return getLayoutInflater().inflate(R.layout.location_mark, null);
    }

    /**
     * Returns null in self mode, and in ward mode while no ward location has arrived, because
     * every InfoViewHolder method dereferences lastLocation.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = null;
        if (!locatingMyself && lastLocation != null) {
            view = getLayoutInflater().inflate(R.layout.location_info, null);
            // showTime and showLatLon fill their text at once. bind shows the stored address, or
            // starts reverse geocoding that fills it in later.
            new InfoViewHolder(view)
                    .showTime(lastLocation)
                    .showLatLon(lastLocation)
                    .bind(lastLocation);
        }
        return view;
    }

    @Override
    void goBack() {
        // The navigation button opens the left drawer instead of leaving the screen.
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    // 设备信息查询
    @Override
    public void onPrimary() {
        queryDeviceInfo();
    }

    // 亲情号码查询
    @Override
    public void onSecondary() {
        queryGuardianPhone();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.mapView.onCreate(savedInstanceState);
        this.setupViews();
    }

    @Override
    protected void onDestroy() {
        // locationManager is set in startLocating during onCreate, so it is non-null here.
        this.mapView.onDestroy();

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        locationManager.destroy();

        super.onDestroy();
    }

    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }

    @Override
    public void onLocationChanged(android.location.Location arg0) {
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // A fix is kept locally and shared app-wide. In self mode the marker is redrawn with a
        // null argument, since self mode reads lastAMapLocation; ward mode only stores the fix. A
        // null fix shows a failure toast.
        if (aLocation != null) {
            lastAMapLocation = aLocation;
            app.setLastLocation(aLocation);
            if (locatingMyself) {
                this.updateLocationMarker(null);
            }
        } else {
            ToastUtil.makeToast(getApplicationContext(), "定位失败").show();
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    protected void onPause() {
        this.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onProviderDisabled(String arg0) {
    }

    @Override
    public void onProviderEnabled(String arg0) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();
        toolbar.setTitle(null);
        toolbar.dismissPopupMenus();
        // The name is refreshed only once a ward position has been shown, so currentWard is
        // expected to be set then. The raw name is used here, without the placeholder.
        if (lastLocation != null) {
            textView_ward.setText(currentWard.getName());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }

    /**
     * 查询孩子历史位置.
     */
    @OnClick(R.id.nav_bar_history)
    public void queryLocationHistory() {
        if (currentWard == null) {
            return;
        }

        TrackActivity.start(this, currentWard);
    }

    /**
     * 查询孩子位置
     */

    @OnClick(R.id.nav_bar_location)
    public void queryWardLocation() {
        previousWard = currentWard; // 保存之前所选的宝贝编号, 用于防止位置标示和头像不一致
        // Switching to ward mode here means later device fixes no longer move the map.
        locatingMyself = false;

        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        // With no ward, nothing is requested, but the mode and the timer have already been
        // changed.
        if (currentWard != null) {
            ProgressDialogFragment progressDialog = ProgressDialogFragment
                    .newInstance("正在获取宝贝位置...");
            progressDialog.setCancelListener(new LocationQueryCancelListener(this));
            progressDialog.showDialog(fragmentManager);

            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setAuthKey(app.getUserToken());
            locationRequest.setWardIds(currentWard.getId());
            wardLocationCallback = new LocationQueryCallback(this, progressDialog);
            LocationService locationService = new LocationService();
            locationService.queryLocationByWardIdsAsync(locationRequest, wardLocationCallback);
        }
    }

    @OnClick(R.id.search_my_position)
    public void searchMyPosition() {
        // Self mode starts before the request, so the next fix redraws myMarker through
        // onLocationChanged.
        locatingMyself = true;

        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }

        locationManager.requestLocationData(
                com.amap.api.location.LocationProviderProxy.AMapNetwork, -1, 15, this);
    }

    @OnClick(R.id.map_type)
    public void setLayer() {
        // Only the normal and satellite types are toggled; any other type is left
        // unchanged.
        int mapType = aMap.getMapType();
        if (mapType == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else if (mapType == AMap.MAP_TYPE_SATELLITE) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    @OnClick(R.id.nav_bar_safety)
    public void updateSafety() {
        // 更新安全岛
        SafetyActivity.start(this, currentWard);
    }

    @OnClick(R.id.showFence)
    void showFence() {
        // Showing fences fetches them again for the current ward; hiding them only removes the
        // overlays.
        fenceVisible = !fenceVisible;
        showFenceText.setText(fenceVisible ? "隐藏安全岛" : "显示安全岛");
        if (fenceVisible)
            queryFences();
        else
            clearFences();
    }

    @OnClick(R.id.ward)
    void showWardList() {
        // Passes the wards field as it stands, which is null until assigned.
        new WardListPop().setWards(wards).showIn(fragmentManager);
    }

    // 位置信息窗口: 显示地址、经纬度和定位时间
    class InfoViewHolder implements OnGeocodeSearchListener {
        @InjectView(R.id.locate_address)
        TextView textView_locateAddress;

        @InjectView(R.id.locate_lat_lon)
        TextView textView_locateLatLon;

        @InjectView(R.id.locate_time)
        TextView textView_locateTime;

        Location location;
        GeocodeSearch geocodeSearch;

        /**
         * Injects this holder's three text views from the inflated window and registers itself for
         * reverse-geocode results.
         */
        public InfoViewHolder(View view) {
            ButterKnife.inject(this, view);
            this.geocodeSearch = new GeocodeSearch(view.getContext());
            geocodeSearch.setOnGeocodeSearchListener(this);
        }

        /**
         * The location is kept so the geocode result can be written back into it.
         */
        public InfoViewHolder bind(Location location) {
            this.location = location;

            String address = location.getAddress();

            if (TextUtils.isEmpty(address)) {
                textView_locateAddress.setText("地址: 获取中...");
                LatLonPoint point = new LatLonPoint(location.getLat(), location.getLng());
                // Reverse geocoding within a 200 radius in the AMap coordinate system runs
                // asynchronously, and its result arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(point, 200,
                        GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                textView_locateAddress.setText(String.format("地址：%1$s", address));
            }

            return this;
        }

        public InfoViewHolder showLatLon(Location location) {
            // Longitude comes first, then latitude, the reverse of LatLng's argument order.
            textView_locateLatLon.setText(String.format("经度: %1$s　纬度: %2$s",
                    location.getLng(), location.getLat()));
            return this;
        }

        public InfoViewHolder showTime(Location location) {
            textView_locateTime.setText(String.format("定位时间: %1$s",
                    location.getPosTime()));
            return this;
        }

        @Override
        public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
        }

        @Override
        public void onRegeocodeSearched(RegeocodeResult result, int code) {
            // Code 0 counts as success. The address is written into the Location object itself, so
            // a later bind of the same object shows it without a new search.
            if (code == 0) {
                location.setAddress(result.getRegeocodeAddress().getFormatAddress());
                textView_locateAddress.setText(String.format("地址：%1$s", location.getAddress()));
            } else {
                textView_locateAddress.setText("地址: 获取失败");
            }
        }
    }
}
