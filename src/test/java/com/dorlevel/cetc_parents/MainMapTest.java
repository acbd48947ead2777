/*
 * Drives the main map screen with Robolectric against the server in `server`: openMap logs in,
 * waits for the child's marker and lets the screen's refresh Timer finish its first run, so later
 * checks are not raced by it. Tests then click views, drive the AMap camera and overlays, and
 * check notices, toasts, started intents and map state. Some reach the server directly through the
 * app's services or a Retrofit adapter to add data or see a refusal. The @After hook runs pending
 * posted work, then pauses and destroys the activity so its Timer is cancelled between tests. main
 * is set by openMap (or directly in accountWithoutChildGetsNotice), and map only by openMap; the
 * helpers read both.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.CmdApi;
import com.dorlevel.cetc_parents.domain.http.api.CmdService;
import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.BindWardRequest;
import com.dorlevel.cetc_parents.domain.http.request.ParamSetRequest;
import com.dorlevel.cetc_parents.domain.http.request.WardRequest;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.FeedbackActivity;
import com.dorlevel.cetc_parents.presentation.activity.HistoryMessageActivity;
import com.dorlevel.cetc_parents.presentation.activity.MainActivity;
import com.dorlevel.cetc_parents.presentation.activity.NumberBindActivity2;
import com.dorlevel.cetc_parents.presentation.activity.PaymentActivity;
import com.dorlevel.cetc_parents.presentation.activity.SettingsActivity;
import com.dorlevel.cetc_parents.presentation.activity.WardDetailsActivity;
import com.dorlevel.cetc_parents.presentation.fragment.CallBabyDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.CallMenuFragment;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.WardListPop;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit.RestAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The main map screen: position, details, own position, layer, children, fences, menu, calls. */
public class MainMapTest extends AppTest {
    private MainActivity main;
    /**
     * The map inside main, used by count and by the camera and info-window checks.
     */
    private AMap map;

    /** Logs in with the seeded account and waits until the child's marker is on the map. */
    private void openMap() {
        main = logIn(USER, PASSWORD);
        map = ((MapView) main.findViewById(R.id.main_activity_map_view)).getMap();
        // Exactly one marker means the child's position has arrived and been drawn.
        waitUntil(() -> count(Marker.class) == 1);
        // The 30 s Timer runs its task at once; a task queued behind it on the same Timer runs after it.
        AtomicBoolean polled = new AtomicBoolean();
        ((Timer) reflect(() -> {
            // refreshTimer is private, so it is read by reflection.
            Field timer = MainActivity.class.getDeclaredField("refreshTimer");
            timer.setAccessible(true);
            return timer.get(main);
        })).schedule(new TimerTask() {
            @Override
            public void run() {
                polled.set(true);
            }
        }, 0);
        // Once the queued task has run, the Timer's first poll is done too.
        waitUntil(polled::get);
        // As in stopPolling, an already-true condition only lets posted work run, here what the
        // poll posted back to the main thread.
        waitUntil(() -> true);
    }

    private static Object reflect(Callable<Object> access) {
        try {
            return access.call();
        } catch (Exception e) {
            // Checked reflection failures fail the test as an AssertionError carrying the cause.
            throw new AssertionError(e);
        }
    }

    @After
    public void stopPolling() {
        waitUntil(() -> true); // runs what the last click posted (butterknife's debounce resets a static flag)
        if (main != null) { // onDestroy cancels the 30 s Timer
            // Pause comes before destroy to keep the lifecycle order the activity expects.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
    }

    private long count(Class<?> overlay) {
        // Counts only the overlays of the given type, so markers, circles and polygons can be
        // checked separately.
        return map.getOverlays().stream().filter(overlay::isInstance).count();
    }

    private String text(int id) {
        return text(main, id);
    }

    private Intent started() {
        // Taking the intent removes it from the shadow's queue, so the next call sees the next
        // started screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private String token() {
        return GuardApplication.from(main).getUserToken();
    }

    @Test
    public void childPositionIsShownAndPolledWhileActive() {
        openMap();
        assertEquals("小明", text(R.id.ward));
        LatLng child = map.getCameraPosition().target;
        // The camera must have moved off the app's default position to the child's.
        assertNotEquals(GuardApplication.DEFAULT_LATLNG.latitude, child.latitude, 1e-4);
        assertEquals(39.91, child.latitude, 0.01);
        assertEquals(116.40, child.longitude, 0.01);

        // The 30 s Timer's task: asks again and moves back to the child, skipped while paused.
        TimerTask poll = (TimerTask) reflect(() -> {
            String pkg = MainActivity.class.getPackage().getName();
            // Looks the two classes up by name in MainActivity's package and makes their first
            // constructors accessible, so the task can be built and run by hand without waiting 30
            // s.
            Constructor<?> callback = Class.forName(pkg + ".LocationQueryCallback").getDeclaredConstructors()[0];
            Constructor<?> task = Class.forName(pkg + ".SecondaryLocationPollTask").getDeclaredConstructors()[0];
            callback.setAccessible(true);
            task.setAccessible(true);
            return task.newInstance(callback.newInstance(main, null));
        });
        LatLng elsewhere = new LatLng(30, 120);
        // While paused the task must skip, so the camera stays where it was moved.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        map.moveCamera(CameraUpdateFactory.changeLatLng(elsewhere));
        poll.run();
        waitUntil(() -> true);
        assertEquals(elsewhere, map.getCameraPosition().target);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        poll.run();
        // After resume the task queries again and moves the camera back to the child's latitude.
        waitUntil(() -> map.getCameraPosition().target.latitude == child.latitude);
        assertEquals(child.longitude, map.getCameraPosition().target.longitude, 0);
        // Re-querying replaces the child's marker rather than adding a second one.
        assertEquals(1, count(Marker.class));
    }

    @Test
    public void childMarkerOpensPositionDetails() {
        openMap();
        // The only overlay at this point is the child's marker.
        map.clickMarker((Marker) map.getOverlays().get(0));
        View window = map.getShownInfoWindow();
        LatLng child = map.getCameraPosition().target;
        // The time must look like yyyy-MM-dd HH:mm:ss.
        assertTrue(text(window, R.id.locate_time).matches("定位时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Both values print through float, with a full-width space between longitude and latitude.
        assertEquals(String.format("经度: %s　纬度: %s", (float) child.longitude, (float) child.latitude),
                text(window, R.id.locate_lat_lon));
        // The address is filled in later; with this server it is the coordinates to six decimals,
        // latitude first.
        waitUntil(() -> text(window, R.id.locate_address).startsWith("地址："));
        assertEquals(String.format("地址：%.6f, %.6f", child.latitude, child.longitude), text(window, R.id.locate_address));
    }

    @Test
    public void ownPositionIsShownAndKept() {
        openMap();
        // Reset so the wait below counts only the toast from this click.
        ShadowToast.reset();
        click(main.findViewById(R.id.search_my_position));
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // With no last known location, locating fails with a toast.
        assertEquals("定位失败", toast());

        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(120.25);
        // Supplies a GPS fix that the next click can use.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(main.findViewById(R.id.search_my_position));
        // The own-position marker joins the child's, making two.
        waitUntil(() -> count(Marker.class) == 2);
        assertEquals(31.5, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(120.25, map.getCameraPosition().target.longitude, 1e-9);
        // The fix is also kept by the application as its last location.
        assertEquals(31.5, GuardApplication.from(main).getLastLocation().getLatitude(), 1e-9);

        // Back to the child, whose position does not come: the own marker shows no position details.
        server.stop();
        click(main.findViewById(R.id.nav_bar_location));
        assertEquals("请检查网络", notice(main));
        // Overlay 1 is the own-position marker, added after the child's.
        map.clickMarker((Marker) map.getOverlays().get(1));
        // The own marker's window lacks the time field that the child's details show.
        assertNull(map.getShownInfoWindow().findViewById(R.id.locate_time));
    }

    @Test
    public void mapTypeToggles() {
        openMap();
        click(main.findViewById(R.id.map_type));
        // Each click switches between the satellite and normal map types.
        assertEquals(AMap.MAP_TYPE_SATELLITE, map.getMapType());
        click(main.findViewById(R.id.map_type));
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void switchingChildSelectsItEverywhere() {
        openMap();
        // A second child, bound with the logged-in key; the add-child screen's OK reloads the list.
        BindWardRequest bind = new BindWardRequest().setAuthKey(token()).setImei("867000000000002")
                .setActivationCode("100002").setSim("13800000002").setNickname("小红").setSex("2").setIndustryId("1");
        // Binding must succeed on the server before the list is reloaded.
        assertTrue(answer((BaseCallback<TextResponse> callback) -> new WardService().bindWard(bind, callback)).isSuccess());
        click(main.findViewById(R.id.main_activity_menu_add_baby));
        // Stands in for the add-child screen finishing with RESULT_OK, which makes the main screen
        // reload its children.
        shadowOf(main).receiveResult(started(), Activity.RESULT_OK, null);
        waitUntil(() -> "小红".equals(text(R.id.ward)));
        // The camera leaves the first child (near 39.91) for the new child, south of latitude 32.
        waitUntil(() -> map.getCameraPosition().target.latitude < 32);
        assertEquals("小红", text(R.id.main_activity_menu_username));

        click(main.findViewById(R.id.showFence)); // the new child has no safety island
        assertEquals("没有绑定安全岛", notice(main));

        click(main.findViewById(R.id.ward));
        WardListPop pop = shown(main, WardListPop.class);
        RecyclerView list = (RecyclerView) pop.getView().findViewById(R.id.list);
        // The pop-up list loads both children.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("小明", text(list.getChildAt(0), R.id.ward_spinner_text_view_ward_name));
        // The row is selected through a touch delivered to the list.
        tap(list, list.getChildAt(0));

        waitUntil(() -> "小明".equals(text(R.id.ward)));
        assertEquals("小明", text(R.id.main_activity_menu_username));
        // Switching back moves the camera north of 39 and draws the first child's two fences.
        waitUntil(() -> map.getCameraPosition().target.latitude > 39 && count(Circle.class) == 1);
        assertEquals(1, count(Polygon.class));
        // Choosing a child dismisses the pop-up.
        assertFalse(pop.isAdded());
    }

    private static void tap(View parent, View child) {
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop are in the parent's coordinates, so the point is the child's centre
        // as the parent sees it.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up land on the same point, so the list reads them as a tap rather than a drag.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void safetyIslandsAreShownAndHidden() {
        openMap();
        assertEquals("显示安全岛", text(R.id.showFence));
        click(main.findViewById(R.id.showFence));
        // The fences arrive from the server, so the wait covers both shapes.
        waitUntil(() -> count(Circle.class) == 1 && count(Polygon.class) == 1);
        assertEquals("隐藏安全岛", text(R.id.showFence));
        click(main.findViewById(R.id.showFence));
        // Hiding removes the overlays immediately, with no wait.
        assertEquals(0, count(Circle.class) + count(Polygon.class));
        assertEquals("显示安全岛", text(R.id.showFence));
    }

    @Test
    public void drawerMenuOpensEachScreen() {
        openMap();
        // The toolbar's back button opens the drawer on this screen.
        click(main.findViewById(R.id.toolbar_back));
        View screen = main.getWindow().getDecorView();
        // An off-screen canvas the size of the window, used to draw frames while the drawer
        // animates.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitUntil(() -> { // frames drawn as time passes let the drawer slide open
            // Advances the main looper by 100 ms per attempt so the slide animation can progress.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screen.draw(frame);
            return ((DrawerLayout) main.findViewById(R.id.drawer)).isDrawerOpen(Gravity.LEFT);
        });
        assertEquals("小明", text(R.id.main_activity_menu_username));
        assertNotNull(((ImageView) main.findViewById(R.id.main_activity_menu_avatar)).getDrawable());

        // Each pair is a menu item id and the activity class its click must start.
        Object[][] items = {{R.id.ward_info, WardDetailsActivity.class}, {R.id.main_activity_menu_add_baby, AddBabyActivity.class},
                {R.id.main_activity_menu_info_history, HistoryMessageActivity.class},
                {R.id.main_activity_menu_number_bind, NumberBindActivity2.class},
                {R.id.main_activity_menu_pay, PaymentActivity.class}, {R.id.main_activity_menu_settings, SettingsActivity.class},
                {R.id.main_activity_menu_feedback, FeedbackActivity.class}};
        for (Object[] item : items) {
            click(main.findViewById((Integer) item[0]));
            // Class names are compared through the started intent's component.
            assertEquals(((Class<?>) item[1]).getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void callingTheWatchDialsItsSim() {
        openMap();
        click(main.findViewById(R.id.nav_bar_call));
        click(shown(main, CallMenuFragment.class).getView().findViewById(R.id.btn_call));
        CallBabyDialogFragment dialog = shown(main, CallBabyDialogFragment.class);
        // The question names the current child.
        assertEquals("确定要呼叫小明吗？", text(dialog.getView(), R.id.call_dialog_content));
        click(dialog.getView().findViewById(R.id.call_dialog_call));
        Intent dial = started();
        // The call is a VIEW intent on a tel: URI holding the watch's SIM number.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void remoteListenSendsTheListenCommand() {
        openMap();
        // Reset so only the listen toast is counted.
        ShadowToast.reset();
        listen();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("呼叫成功，请等待..", toast());
    }

    @Test
    public void everyWatchCommandReachesTheServer() {
        // A Retrofit adapter on the command base path, independent of the app's own services.
        CmdApi cmd = new RestAdapter.Builder().setEndpoint(RestClient.serverUrl + "/cmd").build().create(CmdApi.class);
        // The token "none" is refused by the server, so getting this refusal back from every
        // endpoint shows each request reached the server.
        String refused = "登录已失效，请重新登录";
        assertEquals(refused, answer(cb -> cmd.call("none", "1", "1", cb)).getMessage());
        assertEquals(refused, answer(cb -> cmd.following("none", "1", "1", "1", cb)).getMessage());
        assertEquals(refused, answer(cb -> cmd.getStatus("none", "1", "1", cb)).getMessage());
        // listen is a synchronous call and returns its response directly.
        assertEquals(refused, cmd.listen("none", "1", "1", "1").getMessage());
    }

    @Test
    public void accountWithoutChildGetsNotice() {
        String mobile = "13900000099";
        register(mobile, "654321");
        // Log-in sends a childless account to add a child; the map opened then has no child to show.
        Activity addChild = logIn(mobile, "654321");
        assertEquals(AddBabyActivity.class, addChild.getClass());
        // The map is launched by hand, since login sent this childless account to the add-child
        // screen instead.
        main = launch(MainActivity.class, new Intent(addChild, MainActivity.class));
        assertEquals("没有查询到任何宝宝信息", notice(main));
        // With no child, the call menu's device and family-number choices ask nothing.
        for (int choice : new int[] {R.id.btn_call, R.id.btn_call2}) {
            click(main.findViewById(R.id.nav_bar_call));
            click(shown(main, CallMenuFragment.class).getView().findViewById(choice));
            // No progress dialog means nothing was sent to the server.
            assertNull(find(main, ProgressDialogFragment.class));
        }
    }

    @Test
    public void missingDataAndRefusalsGetNotices() {
        openMap();
        // The seeded account's first child, queried directly from the server.
        Ward child = answer((BaseCallback<WardListResponse> callback) -> new WardService()
                .queryWard(new WardRequest().setAuthKey(token()).setWardType("1"), callback)).getResult().get(0);
        // After this parameter change with empty info, remote listening is refused with the notice
        // below.
        assertTrue(answer(callback -> new CmdService().setParams(new ParamSetRequest().setAuthKey(token())
                .setWardId(child.getId()).setImei(child.getImei()).setCmdType("QQHM").setCmdOperator("1").setCmdInfo(""),
                callback)).isSuccess());
        listen();
        assertEquals("没有绑定亲情号码，不能远程语音", notice(main));

        // A child the server knows nothing of: no position, no terminal, and the server's refusal.
        main.call(new Ward().setId("999").setName("无位置"));
        assertEquals("没有查询到宝宝当前的位置信息", notice(main));
        // With no position, no marker is drawn.
        assertEquals(0, count(Marker.class));
        click(main.findViewById(R.id.nav_bar_call));
        click(shown(main, CallMenuFragment.class).getView().findViewById(R.id.btn_call));
        assertEquals("没有查询到宝宝的设备信息", notice(main));
        listen();
        assertEquals("没有找到该宝宝", notice(main));

        // Once the server is stopped, the location button shows the network notice.
        server.stop();
        click(main.findViewById(R.id.nav_bar_location));
        assertEquals("请检查网络", notice(main));
    }

    private void listen() {
        click(main.findViewById(R.id.nav_bar_call));
        // The call menu's second choice starts remote listening.
        click(shown(main, CallMenuFragment.class).getView().findViewById(R.id.btn_call2));
    }
}
