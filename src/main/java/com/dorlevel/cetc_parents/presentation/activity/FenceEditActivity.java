package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
import com.dorlevel.cetc_parents.domain.http.request.FenceSetRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.fragment.FenceNameConfirmListener;
import com.dorlevel.cetc_parents.presentation.fragment.FenceNameInputDialog;
import com.dorlevel.cetc_parents.presentation.fragment.FenceSizeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.FenceSizeSelectedListener;
import com.dorlevel.cetc_parents.presentation.fragment.FenceShapeSelectedListener;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 围栏编辑界面
 */
public class FenceEditActivity extends BaseActivity
        implements AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener,
        FenceShapeSelectedListener, FenceNameConfirmListener, FenceSizeSelectedListener {

    private AMap map;
    @InjectView(R.id.track_activity_map_view)
    MapView mapView;
    BaseCallback<BaseResponse> requestCallback;

    String editMode;
    private String wardId;
    private String fenceId;
    private LatLng center;
    private int radius;
    /** Set once the size dialog gives a radius; add mode then keeps it instead of the screen size. */
    private boolean sizeChosen;
    private int shapeType;
    Ward ward;
    private Fence fence;
    private List<String> items = new ArrayList<String>(3);
    private List<LatLng> corners = new ArrayList<LatLng>(4);
    private Polygon rectPolygon;
    private Circle circle;
    private float lastZoom;
    private int markerSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode is read before the layout is set. readIntentExtras reads the same extra again
        // later, so both reads agree.
        readMode();
        setContentView(R.layout.activity_fence);
        // initFence below fetches the map and may move its camera, so the MapView must be created
        // first.
        mapView.onCreate(savedInstanceState);
        initFence();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenHeight = display.getHeight();
        int screenWidth = display.getWidth();
        // markerSize is a third of the shorter screen side, capped at 400 px: 1080x1920 gives 360,
        // 1440x2560 gives 480, which is capped to 400.
        if (screenHeight < screenWidth) {
            markerSize = screenHeight / 3;
        } else {
            markerSize = screenWidth / 3;
        }
        if (markerSize > 400) {
            markerSize = 400;
        }
    }

    /**
     * Maps a distance in meters to a zoom level. Each bound is exclusive: 19 gives 20, 20 gives
     * 19, 999 gives 15, and anything from 500000 up gives 6.
     */
    private int zoomForDistance(float distance){
        int zoom;
        if(distance < 20){
            zoom = 20;
        }else if(distance < 50){
            zoom = 19;
        }else if(distance < 100){
            zoom = 18;
        }else if(distance < 200){
            zoom = 17;
        }else if(distance < 500){
            zoom = 16;
        }else if(distance < 1000){
            zoom = 15;
        }else if(distance < 2000){
            zoom = 14;
        }else if(distance < 5000){
            zoom = 13;
        }else if(distance < 10000){
            zoom = 12;
        }else if(distance < 20000){
            zoom = 11;
        }else if(distance < 50000){
            zoom = 10;
        }else if(distance < 100000){
            zoom = 9;
        }else if(distance < 200000){
            zoom = 8;
        }else if(distance < 500000){
            zoom = 7;
        }else{
            zoom = 6;
        }
        return zoom;
    }

    /**
     * Expects geom as "POINT(lng lat)", as the server stores it. A null geom leaves center
     * unchanged, but the radius is always parsed and throws NumberFormatException if it is not an
     * integer.
     */
    private void loadFence(Fence fence) {
        String geom = fence.getGeom();
        if (geom != null) {
            String[] pair = geom.replace("POINT", "")
                    .replace("(", "")
                    .replace(")", "").split(" ");
            center = new LatLng(Float.parseFloat(pair[1]), Float.parseFloat(pair[0]));
        }
        this.radius = Integer.parseInt(fence.getRadius());
    }

    private void uploadFence(String fenceName) {
        ProgressDialogFragment fragment = ProgressDialogFragment.newInstance("正在添加安全岛..");
        fragment.setCancelListener(new FenceEditCancelListener(this));
        fragment.showDialog(getSupportFragmentManager());

        FenceSetRequest request = new FenceSetRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setName(fenceName);
        request.setType(shapeType);
        request.setGuarderId(wardId);
        // A rectangle sends corners 0 and 2, which are diagonal, as longitude,latitude. A circle
        // sends longitude,latitude,radius. %f prints six decimals, with a decimal point in every
        // locale.
        if(shapeType == 4) {
            // 矩形
            request.setRect(String.format(Locale.US, "%1$f,%2$f,%3$f,%4$f", corners.get(0).longitude, corners.get(0).latitude,
                    corners.get(2).longitude, corners.get(2).latitude));
        }else{
            // 圆形
            request.setCircle(String.format(Locale.US, "%1$f,%2$f,%3$d", center.longitude, center.latitude, radius));
        }
        // Add sends operator 1. Edit sends operator 2 plus the fence id. Any other mode sends
        // neither.
        if ("mode_add".equals(editMode)) {
            request.setOperator(1);
        } else if ("mode_edit".equals(editMode)) {
            request.setOperator(2);
            request.setId(fenceId);
        }

        requestCallback = new FenceSaveCallback(this, fragment);
        FenceService service = new FenceService();
        service.setFence(request).observeOn(AndroidSchedulers.mainThread()).subscribe(new FenceUpdateAction(this, service, fragment), new FenceLoadErrorAction(this, fragment));
    }

    /**
     * Accepts only four comma-separated "lon lat" points. A space after a comma yields three
     * tokens, and that point is skipped. Points 0 and 2 are taken as opposite corners, and the
     * center is their midpoint. A longitude span of 0.01 gives a radius of (int)400.3 = 400.
     * corners gets the four vertices, so an edited rectangle is drawn and sent as stored.
     */
    private void parseRectBounds(String geo){
        String[] result = geo.replaceAll("POLYGON", "").replace("(", "").replace(")", "").split(",");
        if(result.length == 4){
            String[] left = result[0].split(" ");
            String[] right = result[2].split(" ");
            if(left.length == 2 && right.length == 2){
                float left_lon = Float.valueOf(left[0]);
                float left_lat = Float.valueOf(left[1]);
                float right_lon = Float.valueOf(right[0]);
                float right_lat = Float.valueOf(right[1]);
                this.center = new LatLng((right_lat + left_lat) / 2, (left_lon + right_lon) / 2);
                this.radius = (int)((right_lon - left_lon) * 40030.19872478237);
                corners.add(new LatLng(left_lat, left_lon));
                corners.add(new LatLng(left_lat, right_lon));
                corners.add(new LatLng(right_lat, right_lon));
                corners.add(new LatLng(right_lat, left_lon));
            }
        }
    }

    /**
     * Redraws the shape for shapeType and records the zoom so that onCameraChange can skip pans. A
     * shapeType of 0 draws nothing.
     */
    private void drawFence() {
        lastZoom = map.getCameraPosition().zoom;
        if(shapeType == 4){
            // rect
            if (circle != null) {
                circle.remove();
                circle = null;
            }
            // Editing, a rectangle chosen in place of a stored circle has no corners yet: it gets
            // the screen square too.
            if ("mode_add".equals(editMode) || corners.isEmpty()) {
                // A size from the dialog is kept for a later circle.
                if (!sizeChosen) {
                    radius = 0;
                }
                Projection projection = map.getProjection();
                Point point = projection.toScreenLocation(center);
                // 计算距中心点markerSize/2的距离
                corners.clear();
                corners.add(projection.fromScreenLocation(new Point(point.x - markerSize / 2, point.y - markerSize / 2)));
                corners.add(projection.fromScreenLocation(new Point(point.x + markerSize / 2, point.y - markerSize / 2)));
                corners.add(projection.fromScreenLocation(new Point(point.x + markerSize / 2, point.y + markerSize / 2)));
                corners.add(projection.fromScreenLocation(new Point(point.x - markerSize / 2, point.y + markerSize / 2)));
            }
            // The polygon is added once and then reused through setPoints.
            if(rectPolygon==null){
                rectPolygon = map.addPolygon(new PolygonOptions().addAll(corners)
                        .fillColor(0x45000000).strokeColor(getResources().getColor(R.color.theme_color)).strokeWidth(2));
            }else{
                rectPolygon.setPoints(corners);
            }
        }
        if(shapeType == 1){
            if (rectPolygon != null) {
                rectPolygon.remove();
                rectPolygon = null;
            }
            corners.clear();
            if ("mode_add".equals(editMode) && !sizeChosen) {
                // In add mode, until the size dialog gives one, the radius is the distance to a
                // point offset markerSize/2.8 px on both axes. With markerSize 360 that is about
                // 128 px each way, roughly 181 px diagonally, so the circle roughly spans the same
                // area as the rectangle's square.
                Projection projection = map.getProjection();
                Point point = projection.toScreenLocation(center);
                LatLng latLng = projection.fromScreenLocation(new Point((int) (point.x - markerSize / 2.8), (int) (point.y - markerSize / 2.8)));
                radius = (int) this.distanceMeters(center, latLng);
            }
            if(circle==null){
                circle = map.addCircle(new CircleOptions().center(center)
                        .radius(radius)
                        .fillColor(0x45000000)
                        .strokeColor(getResources().getColor(R.color.theme_color))
                        .strokeWidth(2));
            }else{
                circle.setCenter(center);
                circle.setRadius(radius);
            }
        }
    }

    private void initMap() {
        // The map must be obtained and its listeners bound before any drawFence call.
        map = mapView.getMap();
        bindMapListeners();
    }

    private void bindMapListeners() {
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        map.setOnCameraChangeListener(this);
    }

    private void readMode() {
        editMode = getIntent().getStringExtra("extra_mode");
    }

    /**
     * A ward extra overrides the guarder id taken from the fence.
     */
    private void readIntentExtras() {
        fence = getIntent().getParcelableExtra("extra_fence");
        if (fence != null) {
            fenceId = fence.getId();
            wardId = fence.getGuarderId();
            shapeType = fence.getType();
            if(shapeType == 1){
                loadFence(fence);
            }else if(shapeType == 4){
                parseRectBounds(fence.getGeom());
            }
        }
        ward = getIntent().getParcelableExtra("extra_ward");
        if (ward != null) {
            wardId = ward.getId();
        }
        editMode = getIntent().getStringExtra("extra_mode");
    }

    private void initFence() {
        readIntentExtras();
        initMap();
        // Edit mode requires the extra_fence extra to be present. The zoom comes from radius, and
        // center must be non-null here.
        if ("mode_edit".equals(editMode)) {
            if(fence.getType() == 1) {
                drawFence();
            }else if(fence.getType() == 4){
                drawFence();
            }
            map.moveCamera(CameraUpdateFactory.zoomTo(zoomForDistance(radius)));
            map.moveCamera(CameraUpdateFactory.changeLatLng(center));
        }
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
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Spherical law of cosines on a 6371 km sphere: points one degree of latitude apart give about
     * 111195 m. For equal points, rounding can push the acos argument above 1, which gives NaN,
     * and the (int) cast in drawFence turns NaN into 0.
     */
    public double distanceMeters(LatLng latlng1, LatLng latlng2) {
        double radLat1 = (latlng1.latitude * (Math.PI / 180));
        double radLat2 = (latlng2.latitude * (Math.PI / 180));
        double radLng1 = (latlng1.longitude * (Math.PI / 180));
        double radLng2 = (latlng2.longitude * (Math.PI / 180));
        double s = Math.acos(Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(radLng2 - radLng1));
        s = s * 6371.0 * 1000;
        return s;    
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only zoom changes redraw. In add mode this keeps the shape at a fixed screen size while
        // the user zooms.
        if (cameraPosition.zoom == lastZoom) {
            return;
        }
        drawFence();
    }
    // 当用户切换rectangle or circle
    @Override
    public void onShapeSelected(int value) {
        shapeType = value;
        // The radius is reset to 1000 before redrawing. In add mode drawFence replaces it
        // anyway.
        radius = 1000;
        drawFence();
        FenceSizeDialog fragment = new FenceSizeDialog();
        fragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.toolbar_confirm)
    void confirm() {
        // 0 is the field's default, meaning no shape has been chosen yet.
        if (shapeType == 0) {
            return;
        }
        new FenceNameInputDialog(2).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSizeSelected(int size) {
        // From now on drawFence keeps this radius in add mode too.
        radius = size;
        sizeChosen = true;
        drawFence();
    }

    @Override
    public void onNameConfirmed(String name) {
        uploadFence(name);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // do nothing
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes marker clicks.
        return true;
    }

    @OnClick(R.id.rect_fence)
    void selectRect() {
        shapeType = 4;
        // The new shape is centered on the current camera target.
        center = map.getCameraPosition().target;
        drawFence();
    }

    @OnClick(R.id.circle_fence)
    void selectCircle(){
        shapeType = 1;
        center = map.getCameraPosition().target;
        drawFence();
    }
}
