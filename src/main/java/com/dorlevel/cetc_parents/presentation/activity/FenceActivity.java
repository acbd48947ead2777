/*
 * Shows a map screen where a user draws a circular or rectangular fence for a ward and sends it to
 * the server, either as a new fence or as an update to a stored one. The start helpers pass mode,
 * ward and fence as intent extras. onCreate reads them, parses any stored geometry into center,
 * radius and corners, and draws it. The shape lives in shared fields that drawFence turns into a
 * single map overlay, redrawn when zoom or bearing changes. The toolbar confirm opens a name
 * dialog, and its answer reaches submitFence, which builds a FenceSetRequest and subscribes on the
 * main thread.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapClickListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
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
import com.dorlevel.cetc_parents.domain.http.request.FenceSetRequest;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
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
 * Acts as its own location, map and camera listener, and receives the answers of the shape, size
 * and name dialogs.
 */
public class FenceActivity extends BaseActivity implements AMapLocationListener, OnMapClickListener, OnMarkerClickListener, OnCameraChangeListener,FenceShapeSelectedListener,FenceNameConfirmListener,FenceSizeSelectedListener {

    private static final String EXTRA_WARD = "extra_ward";
    private static final String EXTRA_MODE = "extra_mode";
    private static final String MODE_EDIT = "mode_edit";
    private static final String MODE_ADD = "mode_add";
    private static final String EXTRA_FENCE = "extra_fence";
    @InjectView(R.id.track_activity_map_view)
    MapView mapView;
    @InjectView(R.id.toolbar_confirm)
    View confirmView;
    @InjectView(R.id.toolbar_edit)
    View editView;

    String mode;
    Ward ward;
    private Fence fence;
    /**
     * Stays 0 until a shape is chosen, which confirm treats as nothing to submit. drawFence draws
     * 1 as a circle and 4 as a rectangle.
     */
    private int shapeType;
    private String wardId;
    private String fenceId;
    /**
     * In meters. For a rectangle parsed from storage it holds one side's length, which setupView
     * uses only to pick the camera zoom.
     */
    private int radius;
    /** Set once the size dialog gives a radius; add mode then keeps it instead of the screen size. */
    private boolean sizeChosen;
    /**
     * Camera zoom and bearing at the last draw. onCameraChange redraws only when either differs,
     * so plain panning keeps the overlay, which stays anchored at center.
     */
    private float zoom;
    private float bearing;
    private Circle circle;
    private Polygon polygon;
    private LatLng center;
    /**
     * When built by drawFence the order is top-left, top-right, bottom-right, bottom-left, so
     * entries 0 and 2 are opposite corners. The list is cleared whenever a circle is drawn.
     */
    private List<LatLng> corners = new ArrayList<LatLng>(4);
    private List<String> names = new ArrayList<String>(3);
    private LocationManagerProxy locationManager;
    /**
     * Side of the on-screen square in pixels, also the base for the circle's screen radius.
     */
    private int markerSize;
    private AMap aMap;
    /**
     * Starts as a copy of mode. edit() switches it to MODE_ADD so the shape buttons work and
     * drawing follows screen size, while mode stays MODE_EDIT so submitFence still sends an update
     * with fenceId.
     */
    private String editMode;

    /**
     * Assigned in submitFence. The progress dialog's cancel listener calls cancel() on whatever
     * this holds at that moment.
     */
    BaseCallback<BaseResponse> callback;

    /**
     * Starts the screen for result with requestCode, in edit mode with the stored fence and its
     * ward.
     */
    public static void startForEdit(Activity activity,Fence fence,Ward ward, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FenceActivity.class)
                .putExtra(EXTRA_MODE, MODE_EDIT)
                .putExtra(EXTRA_FENCE, fence)
                .putExtra(EXTRA_WARD, ward),requestCode);
    }

    public static void startForAdd(Activity activity,Ward ward, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FenceActivity.class).putExtra(EXTRA_MODE, MODE_ADD).putExtra(EXTRA_WARD, ward), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readMode();
        setContentView(R.layout.activity_fence);
        // The MapView gets its lifecycle call before setupView, which fetches the AMap from it and
        // may draw on it.
        mapView.onCreate(savedInstanceState);
        setupView();
        //确定圆和方形在屏幕上的大小
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int h = display.getHeight();
        int w = display.getWidth();
        // A third of the shorter display side, capped at 400. A 1080x1920 screen gives 360. A
        // screen 1440 wide gives 480, which is cut to 400.
        if (h < w) {
            markerSize = h / 3;
        } else {
            markerSize = w / 3;
        }
        if (markerSize > 400) {
            markerSize = 400;
        }
    }

    /**
     * Parses a circle's stored point. After POINT and the parentheses are stripped, the text
     * splits on spaces into longitude then latitude, so "POINT(116.4 39.9)" gives center (39.9,
     * 116.4). A null geometry leaves center as it was, but radius is always parsed from the fence.
     */
    private void loadFence(Fence fence) {
        String geom = fence.getGeom();
        if (geom != null) {
            String[] ps = geom.replace("POINT", "").replace("(", "").replace(")", "").split(" ");
            center = new LatLng(Float.parseFloat(ps[1]), Float.parseFloat(ps[0]));
        }
        radius = Integer.parseInt(fence.getRadius());
    }

    /**
     * Shows a cancellable progress dialog, fills the request from the current shape fields and
     * sends it. The response and any error arrive on the main thread through the two action
     * objects, and each is given the progress dialog.
     */
    private void submitFence(String name) {
        final ProgressDialogFragment fragment = ProgressDialogFragment.newInstance(MODE_ADD.equals(mode)?"正在添加安全岛..":"正在更新安全岛..");
        fragment.setCancelListener(new OnCancelListener(){
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                callback.cancel();

            }
        });
        fragment.showDialog(getSupportFragmentManager());
        FenceSetRequest req = new FenceSetRequest();
        req.setAuthKey(GuardApplication.from(this).getUserToken());
        req.setName(name);
        req.setType(shapeType);
        req.setGuarderId(wardId);
        // A rectangle is sent as "lng0,lat0,lng2,lat2" from two opposite corners. A circle is sent
        // as "lng,lat,radius" with radius in meters. %f writes six decimals, with a decimal point in
        // every locale.
        if (shapeType == 4) {
            req.setRect(String.format(Locale.US, "%1$f,%2$f,%3$f,%4$f", corners.get(0).longitude, corners.get(0).latitude, corners.get(2).longitude, corners.get(2).latitude));
        } else {
            req.setCircle(String.format(Locale.US, "%1$f,%2$f,%3$d", center.longitude, center.latitude, radius));
        }

        // Operator 1 adds a fence. Operator 2 updates the fence with fenceId.
        if (MODE_ADD.equals(mode)) {
            req.setOperator(1);
        } else if (MODE_EDIT.equals(mode)) {
            req.setOperator(2);
            req.setId(fenceId);
        }
        callback = new FenceFinishCallback(this,fragment);
        FenceService service = new FenceService();
        service.setFence(req).observeOn(AndroidSchedulers.mainThread()).subscribe(new FenceSubmitAction(this,service,fragment),new FenceUpdateErrorAction(this,fragment));
    }

    /**
     * Reads a stored rectangle as comma-separated "lng lat" pairs and keeps it only when there are
     * exactly four. Otherwise corners, center and radius stay as they were. center is the midpoint
     * of corners 0 and 2. radius is the distance from corner 0 to corner 1, which is one side.
     */
    private void parsePolygon(String geom) {
        String[] ps = geom.replaceAll("POLYGON", "").replace("(", "").replace(")", "").split(",");
        if (ps.length == 4) {
            for (String s : ps) {
                String[] splits = s.split(" ");
                corners.add(new LatLng(Float.parseFloat(splits[1]), Float.parseFloat(splits[0])));
            }
            double lng0 = corners.get(0).longitude;
            double lat0 = corners.get(0).latitude;
            double lng2 = corners.get(2).longitude;
            double lat2 = corners.get(2).latitude;
            center = new LatLng((lat0 + lat2) / 2, (lng0 + lng2) / 2);
            radius = (int) distanceMeters(corners.get(0), corners.get(1));
        }

    }

    /**
     * Replaces the overlay with one for shapeType, first removing the other shape's overlay. A
     * shapeType of 0 draws nothing. Zoom and bearing are recorded so onCameraChange can tell when
     * the view changes scale or rotation.
     */
    private void drawFence() {
        zoom = aMap.getCameraPosition().zoom;
        bearing = aMap.getCameraPosition().bearing;
        //计算缩放
        if (shapeType == 4) {
            //方块
            if (circle != null) {
                circle.remove();
                circle = null;
            }
            // In add mode the shape keeps a fixed screen size. Corners, and a circle's radius until
            // the size dialog gives one, are recomputed from pixels, so the ground area changes
            // with zoom. In edit mode the stored geometry is drawn unchanged.
            if (MODE_ADD.equals(editMode)) {
                // The corners are a pixel square of side markerSize centred on center's screen
                // point, converted back to LatLng.
                Projection pro = aMap.getProjection();
                Point point = pro.toScreenLocation(center);
                corners.clear();
                corners.add(pro.fromScreenLocation(new Point(point.x - markerSize / 2, point.y - markerSize / 2)));
                corners.add(pro.fromScreenLocation(new Point(point.x + markerSize / 2, point.y - markerSize / 2)));
                corners.add(pro.fromScreenLocation(new Point(point.x + markerSize / 2, point.y + markerSize / 2)));
                corners.add(pro.fromScreenLocation(new Point(point.x - markerSize / 2, point.y + markerSize / 2)));
            }
            if (polygon != null) {
                // The old polygon is removed before the new one is added, so only one stays on the
                // map.
                polygon.remove();
            }
            polygon = aMap.addPolygon(new PolygonOptions().addAll(corners).fillColor(0x45000000).strokeColor(getResources().getColor(R.color.theme_color)).strokeWidth(2));
        }
        if (shapeType == 1) {
            //圆
            if (polygon != null) {
                polygon.remove();
                polygon = null;
            }
            // Corners are dropped so a later rectangle in add mode is rebuilt from the screen.
            corners.clear();
            if (MODE_ADD.equals(editMode) && !sizeChosen) {
                Projection pro = aMap.getProjection();
                Point point = pro.toScreenLocation(center);
                // Each axis is offset by markerSize/2.8, so the diagonal is about 0.505
                // markerSize. With markerSize 360 that is about 182 px. A radius set by the size
                // dialog is kept.
                LatLng rb = pro.fromScreenLocation(new Point((int) (point.x - markerSize / (2.8)), (int) (point.y - markerSize / (2.8))));
                // The ground distance of a fixed screen offset, so the radius shrinks as the map
                // zooms in.
                radius = (int) distanceMeters(center, rb);
            }
            if (circle != null) {
                circle.remove();
            }
            circle = aMap.addCircle(new CircleOptions().center(center).radius(radius).fillColor(0x45000000).strokeColor(getResources().getColor(R.color.theme_color)).strokeWidth(2));
        }
    }

    private void initMap() {
        aMap = mapView.getMap();
        bindMapListeners();
    }

    /**
     * Network location only, with GPS off, and each fix arrives in
     * onLocationChanged(AMapLocation). Tilt is turned off, and onCameraChange compares only zoom
     * and bearing.
     */
    private void bindMapListeners() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        locationManager = LocationManagerProxy.getInstance(this);
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, -1, 15, this);
        locationManager.setGpsEnable(false);
    }

    private void readMode() {
        mode = getIntent().getStringExtra(EXTRA_MODE);
    }

    /**
     * Fills shape state from a stored fence when one is passed. wardId comes from the fence first
     * and is replaced by the ward's id when a ward extra is present.
     */
    private void readArguments() {
        fence = getIntent().getParcelableExtra(EXTRA_FENCE);
        if (fence != null) {
            fenceId = fence.getId();
            wardId = fence.getGuarderId();
            shapeType = fence.getType();
            if(shapeType == 1){
                loadFence(fence);
            }else if(shapeType == 4){
                parsePolygon(fence.getGeom());
            }
        }
        ward = getIntent().getParcelableExtra(EXTRA_WARD);
        if(ward != null){
            wardId = ward.getId();
        }
        mode = getIntent().getStringExtra(EXTRA_MODE);
        editMode = mode;
    }

    /**
     * In edit mode a fence extra is required. It is drawn, then the camera zooms by its radius and
     * centres on it, and the toolbar shows edit instead of confirm. Otherwise only confirm is
     * shown.
     */
    private void setupView() {
        readArguments();
        initMap();
        if (MODE_EDIT.equals(mode)) {
            if (fence.getType() == 1) {
                drawFence();
            } else if (fence.getType() == 4) {
                drawFence();
            }
            // For example, a radius of 1000 m is not below 1000, so the zoom is 14.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoomForRadius((float) radius)));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(center));
            editView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
        } else {
            confirmView.setVisibility(View.VISIBLE);
            editView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // locationManager is created in initMap during onCreate, so it exists here after a normal
        // create.
        locationManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && !MODE_EDIT.equals(mode)) {
            // A fix recentres the camera on the device's location, except in edit mode, where the
            // camera stays on the stored fence.
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }


    /**
     * Ignored while editMode is MODE_EDIT, which lasts until edit() is pressed. The circle is
     * centred on the camera target at the moment of the click.
     */
    @OnClick(R.id.circle_fence)
    void selectCircle() {
        if (!editMode.equals(MODE_EDIT)) {
            shapeType = 1;
            center = aMap.getCameraPosition().target;
            drawFence();
        }
    }

    /**
     * Works like selectCircle, but for a rectangle.
     */
    @OnClick(R.id.rect_fence)
    void selectRect() {
        if (!editMode.equals(MODE_EDIT)) {
            shapeType = 4;
            center = aMap.getCameraPosition().target;
            drawFence();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Returning true consumes marker clicks, so the map's default marker handling does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }

    /**
     * Floats are compared exactly, so any change in zoom or bearing redraws. In add mode this
     * rescales the shape to keep its screen size.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != zoom || bearing != cameraPosition.bearing) {
            drawFence();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Maps a radius in meters to a zoom level by bands, with smaller radii zooming closer. Under
     * 20 gives 20, each later band is one level less, and 500000 or more gives 6. For example, 350
     * falls in the 200 to 499 band and gives 16.
     */
    private int zoomForRadius(float radius) {
        if (radius < 20) {
            return 20;
        } else if (radius < 50) {
            return 19;
        } else if (radius < 100) {
            return 18;
        } else if (radius < 200) {
            return 17;
        } else if (radius < 500) {
            return 16;
        } else if (radius < 1000) {
            return 15;
        } else if (radius < 2000) {
            return 14;
        } else if (radius < 5000) {
            return 13;
        } else if (radius < 10000) {
            return 12;
        } else if (radius < 20000) {
            return 11;
        } else if (radius < 50000) {
            return 10;
        } else if (radius < 100000) {
            return 9;
        } else if (radius < 200000) {
            return 8;
        } else if (radius < 500000) {
            return 7;
        }
        return 6;
    }

    /**
     * Great-circle distance in meters by the spherical law of cosines on a 6371 km sphere. Two
     * points on the equator 0.001 degrees of longitude apart give about 111 m.
     */
    public double distanceMeters(LatLng start, LatLng end) {
        double earthRadiusKm = 6371;
        double lat1 = Math.PI / 180 * start.latitude;
        double lat2 = Math.PI / 180 * end.latitude;
        double lng1 = Math.PI / 180 * start.longitude;
        double lng2 = Math.PI / 180 * end.longitude;
        double d = Math.acos(Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(lng2 - lng1)) * earthRadiusKm * 1000;
        return d;
    }

    @Override
    public void onSizeSelected(int size) {
        // The flag set next makes later add-mode redraws keep this radius instead of deriving one
        // from screen pixels.
        this.radius = size;
        sizeChosen = true;
        drawFence();
    }

    @Override
    public void onNameConfirmed(String name) {
            // The name comes from the name dialog that confirm opened.
            submitFence(name);
    }

    /**
     * Sets the shape and a 1000 m radius, draws it, then opens the size dialog, whose answer comes
     * back through onSizeSelected. In add mode, before a size is chosen, drawFence replaces the
     * 1000 for a circle with the radius derived from the screen.
     */
    @Override
    public void onShapeSelected(int i) {
        shapeType = i;
        this.radius = 1000;
        drawFence();

        FenceSizeDialog dialog = new FenceSizeDialog();
        dialog.show(getSupportFragmentManager(),null);
    }


    /**
     * Does nothing until a shape is chosen. The name dialog gets 2 for edit and 1 for add, chosen
     * by mode rather than editMode, and its answer arrives in onNameConfirmed.
     */
    @OnClick(R.id.toolbar_confirm)
    void confirm() {
        if(shapeType!=0){
            if(mode.equals(MODE_EDIT)){
                (new FenceNameInputDialog(2)).show(getSupportFragmentManager(),null);
            }else{
                (new FenceNameInputDialog(1)).show(getSupportFragmentManager(),null);
            }
        }
    }

    /**
     * Switches to editing: confirm replaces edit in the toolbar, and editMode becomes MODE_ADD so
     * the shape buttons work and drawFence redraws at screen size. mode stays MODE_EDIT for the
     * update request.
     */
    @OnClick(R.id.toolbar_edit)
    void edit(){
        confirmView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.GONE);
        editMode = MODE_ADD;
    }
}
