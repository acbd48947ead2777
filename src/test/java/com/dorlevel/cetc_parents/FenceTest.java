/*
 * Drives the safety-island screens with Robolectric against the server in `server`, checking both
 * what the list shows and what the server stores. Every test starts with openSafety, which sets
 * safetyController, safety and list and waits for the two seeded fences: a circle first, a polygon
 * second. openFence then records the started-for-result request in opened and stops the list.
 * returnFrom hands the fence screen's result back through that same request and resumes the list,
 * so the two must be called in pairs. serverFences and serverDelete call the server's HTTP
 * endpoints directly with the logged-in token, so checks and setups bypass the UI.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Polygon;
import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.domain.http.response.FenceListResponse;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.activity.FenceActivity;
import com.dorlevel.cetc_parents.presentation.activity.FenceEditActivity;
import com.dorlevel.cetc_parents.presentation.activity.SafetyActivity;
import com.dorlevel.cetc_parents.presentation.fragment.DeleteFenceConfirmDialog;
import com.dorlevel.cetc_parents.presentation.fragment.FenceAddDialog;
import com.dorlevel.cetc_parents.presentation.fragment.FenceNameInputDialog;
import com.dorlevel.cetc_parents.presentation.fragment.FenceSizeDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** Safety islands: the list, adding, editing and deleting a fence, from the main screen's safety button. */
public class FenceTest extends AppTest {
    /**
     * Built and set up by openSafety; openFence pauses and stops it, returnFrom restarts and
     * resumes it, and two tests recreate it.
     */
    private ActivityController<SafetyActivity> safetyController;
    /**
     * Holds the fence screen most recently opened by openFence; nameDialogKeepsItsTitleWhenRebuilt
     * recreates it.
     */
    private ActivityController<FenceActivity> fenceController;
    private SafetyActivity safety;
    /**
     * The list's rows are looked up by position, so every index used later follows the server's
     * order of fences.
     */
    private RecyclerView list;
    /**
     * Overwritten by each openFence; returnFrom and the delete test read its intent, so it always
     * refers to the latest fence screen opened.
     */
    private ShadowActivity.IntentForResult opened;

    @Test
    public void addCircleFence() throws Exception {
        openSafety();
        FenceActivity fence = openFence(safety.findViewById(R.id.toolbar_add));
        AMap map = map(fence);
        // Captured before the shape is chosen, because the stored circle's centre is compared with
        // this camera target below.
        CameraPosition camera = map.getCameraPosition();
        click(fence.findViewById(R.id.circle_fence));
        // A single overlay shows that choosing a shape draws only the new circle.
        assertEquals(1, map.getOverlays().size());
        assertTrue(map.getOverlays().get(0) instanceof Circle);

        nameAndConfirm(fence, "添加安全岛", "公园");
        returnFrom(fence);
        assertEquals("绑定成功", toast());
        // The reloaded list appends the new fence after the two seeded ones, so it is row and
        // server index 2.
        waitUntil(() -> texts(list).equals(Arrays.asList("学校", "家", "公园")));
        assertEquals(R.drawable.safety_green, icon(2));

        Fence added = serverFences().get(2);
        // The circle the app created is stored with type 1; the rectangle tests expect 4.
        assertEquals(1, added.getType());
        // The centre is stored as text of the form "POINT(longitude latitude)", longitude first,
        // each printed with %f's six decimals.
        assertEquals("POINT(" + String.format("%f %f", camera.target.longitude, camera.target.latitude) + ")",
                added.getGeom());
        // The circle reaches markerSize / 2.8 pixels along each axis from the centre.
        double expected = markerSize(fence) / 2.8 * Math.sqrt(2) * metresPerPixel(camera);
        // Worked example: with a 400 px marker at zoom 16 and latitude 39.91, 400 / 2.8 × √2 ≈ 202
        // px, and one pixel is about 1.83 m, so the expected radius is about 370 m. The stored
        // radius is text holding a whole number, and the check allows 4% either way.
        assertEquals(expected, Integer.parseInt(added.getRadius()), expected * 0.04);
    }

    @Test
    public void chosenCircleSizeIsSaved() throws Exception {
        openSafety();
        FenceActivity fence = openFence(safety.findViewById(R.id.toolbar_add));
        // A shape must be chosen first; FenceAddDialog is then shown by hand, and its circle
        // choice leads on to FenceSizeDialog.
        click(fence.findViewById(R.id.circle_fence));
        new FenceAddDialog().show(fence.getSupportFragmentManager(), null);
        click(shown(fence, FenceAddDialog.class).getView().findViewById(R.id.circle_fence));
        View size = shown(fence, FenceSizeDialog.class).getView();
        ((TextView) size.findViewById(R.id.edit_size)).setText("500");
        click(size.findViewById(R.id.ok));
        nameAndConfirm(fence, "添加安全岛", "公园");
        returnFrom(fence);
        waitUntil(() -> texts(list).size() == 3);
        // The server keeps the radius exactly as typed.
        assertEquals("500", serverFences().get(2).getRadius());
    }

    @Test
    public void editScreenShowsAndSavesStoredFences() throws Exception {
        openSafety();
        List<Fence> fences = serverFences();
        // Launches the edit screen directly with the same extras the list would send, skipping
        // SafetyActivity.
        FenceEditActivity school = launch(FenceEditActivity.class, edit(fences.get(0)));
        // The camera opens centred on the stored fence's latitude.
        assertEquals(39.9125, map(school).getCameraPosition().target.latitude, 1e-5);
        // The stored circle made a rectangle: a square around the map's centre is saved.
        click(school.findViewById(R.id.rect_fence));
        nameAndConfirm(school, "编辑安全岛", "学校");
        // The edit screen closes itself after saving, so the server is read only once it is
        // finishing.
        waitUntil(school::isFinishing);
        assertEquals(4, serverFences().get(0).getType());

        // Here the shape is left alone, so only the name should change on the server.
        FenceEditActivity home = launch(FenceEditActivity.class, edit(fences.get(1)));
        nameAndConfirm(home, "编辑安全岛", "家门口");
        waitUntil(home::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("家门口", serverFences().get(1).getName());
    }

    @Test
    public void editFenceToRectangleAndRename() throws Exception {
        openSafety();
        // Row 0 is the seeded circular fence; tapping the row opens FenceActivity on it.
        FenceActivity fence = openFence(list.getChildAt(0));
        AMap map = map(fence);
        assertTrue(map.getOverlays().get(0) instanceof Circle);
        assertEquals(16, map.getCameraPosition().zoom, 0); // a 300 m radius
        assertEquals(39.9125, map.getCameraPosition().target.latitude, 1e-5);

        // Shape buttons respond only after the edit button is pressed (see shapeChecks).
        click(fence.findViewById(R.id.toolbar_edit));
        click(fence.findViewById(R.id.rect_fence));
        // Choosing the rectangle replaces the circle rather than adding a second overlay.
        assertEquals(1, map.getOverlays().size());
        assertTrue(map.getOverlays().get(0) instanceof Polygon);

        nameAndConfirm(fence, "编辑安全岛", "学校门口");
        returnFrom(fence);
        assertEquals("修改成功", toast());
        waitUntil(() -> texts(list).equals(Arrays.asList("学校门口", "家")));
        // The row's icon follows the shape: green after adding a circle, yellow once this fence is
        // a rectangle.
        assertEquals(R.drawable.safety_yellow, icon(0));

        Fence edited = serverFences().get(0);
        assertEquals(4, edited.getType());
        // Stripping capitals and parentheses from the polygon text leaves numbers separated by
        // spaces and commas. corners[0] and corners[2] are then the first and second points'
        // longitudes, and the check assumes those two points lie west and east of each other.
        String[] corners = edited.getGeom().replaceAll("[A-Z()]", "").split("[ ,]");
        double west = Double.parseDouble(corners[0]);
        double east = Double.parseDouble(corners[2]);
        // A square of markerSize pixels round the school's centre.
        double degrees = markerSize(fence) * 360 / (256 * Math.pow(2, 16));
        assertEquals(degrees, east - west, degrees * 0.02);
        // The square's midpoint must be the school fence's centre longitude, within 3e-5 degrees.
        assertEquals(116.403, (west + east) / 2, 3e-5);
    }

    @Test
    public void deleteAsksFirstThenTheRestStaysEditable() throws Exception {
        openSafety();
        DeleteFenceConfirmDialog dialog = askDelete(0);
        assertEquals("删除此安全岛？", ((TextView) dialog.getDialog().findViewById(R.id.message)).getText().toString());
        // button1 dismisses the question without deleting, so both rows remain.
        click(dialog.getDialog().findViewById(R.id.button1));
        waitUntil(() -> !dialog.isAdded());
        assertEquals(Arrays.asList("学校", "家"), texts(list));

        DeleteFenceConfirmDialog again = askDelete(0);
        // button2 confirms: the row goes, a toast follows, and the server keeps one fence.
        click(again.getDialog().findViewById(R.id.button2));
        waitUntil(() -> texts(list).equals(Arrays.asList("家")));
        assertEquals("安全岛已删除", toast());
        assertEquals(1, serverFences().size());
        // The row that moved up opens its own fence.
        FenceActivity fence = openFence(list.getChildAt(0));
        // The fence handed to the screen comes from the remaining row, not from a stale position.
        assertEquals("家", ((Fence) opened.intent.getParcelableExtra("extra_fence")).getName());
        assertTrue(map(fence).getOverlays().get(0) instanceof Polygon);
    }

    @Test
    public void deleteQuestionComesBackWhenTheListIsRebuilt() {
        openSafety();
        askDelete(0);
        // Recreating destroys and rebuilds the list activity; the dialog must be restored by its
        // FragmentManager, so it is looked up on the new instance.
        safetyController.recreate();
        DeleteFenceConfirmDialog dialog = shown(safetyController.get(), DeleteFenceConfirmDialog.class);
        click(dialog.getDialog().findViewById(R.id.button2));
        // The restored dialog's button still acts and dismisses it.
        waitUntil(() -> !dialog.isAdded());
    }

    @Test
    public void nameDialogKeepsItsTitleWhenRebuilt() {
        openSafety();
        FenceActivity fence = openFence(list.getChildAt(0));
        click(fence.findViewById(R.id.toolbar_edit));
        // Confirming right after entering edit mode still asks for a name, because the fence
        // already has a shape.
        click(fence.findViewById(R.id.toolbar_confirm));
        shown(fence, FenceNameInputDialog.class);
        fenceController.recreate();
        View view = shown(fenceController.get(), FenceNameInputDialog.class).getView();
        // After recreation the restored dialog must still carry the edit title rather than the add
        // title.
        assertEquals("编辑安全岛", text(view, R.id.toolbar_title));
    }

    @Test
    public void shapeChecks() {
        openSafety();
        // Adding: confirm with no shape chosen asks no name.
        FenceActivity adding = openFence(safety.findViewById(R.id.toolbar_add));
        // With no shape chosen, confirm opens no name dialog.
        click(adding.findViewById(R.id.toolbar_confirm));
        assertNull(find(adding, FenceNameInputDialog.class));
        click(adding.findViewById(R.id.toolbar_back));
        // Back finishes the screen without a result worth handling, but returnFrom is still needed
        // to resume the list.
        returnFrom(adding);

        // Editing: the shape buttons do nothing until 编辑 is pressed.
        FenceActivity editing = openFence(list.getChildAt(1));
        AMap map = map(editing);
        // Confirm stays hidden until edit mode is entered.
        assertEquals(View.GONE, editing.findViewById(R.id.toolbar_confirm).getVisibility());
        click(editing.findViewById(R.id.circle_fence));
        // The circle click is ignored: the stored polygon remains the only overlay.
        assertEquals(1, map.getOverlays().size());
        assertTrue(map.getOverlays().get(0) instanceof Polygon);
    }

    @Test
    public void noticesAndRefusals() throws Exception {
        openSafety();
        // The server no longer has 家: its refusal is shown.
        List<Fence> fences = serverFences();
        // Removed on the server only, so the app's list is stale when it asks to delete the same
        // fence.
        serverDelete(fences.get(1));
        click(askDelete(1).getDialog().findViewById(R.id.button2));
        assertEquals("安全岛不存在", notice(safety));
        // A refused delete leaves the list unchanged.
        assertEquals(Arrays.asList("学校", "家"), texts(list));

        // No fences left: coming back to the list empties it and asks to add one.
        serverDelete(fences.get(0));
        // Opening and cancelling an add is what brings the list back and makes it reload from the
        // now empty server.
        FenceActivity adding = openFence(safety.findViewById(R.id.toolbar_add));
        click(adding.findViewById(R.id.toolbar_back));
        returnFrom(adding);
        assertEquals("没有安全岛信息, 请添加", notice(safety));
        waitUntil(() -> texts(list).isEmpty());

        // Server unreachable: a fence added again cannot be deleted.
        FenceActivity park = openFence(safety.findViewById(R.id.toolbar_add));
        click(park.findViewById(R.id.circle_fence));
        nameAndConfirm(park, "添加安全岛", "公园");
        returnFrom(park);
        waitUntil(() -> texts(list).equals(Arrays.asList("公园")));
        // With the server stopped, the delete request fails and the list shows the network notice
        // instead.
        server.stop();
        click(askDelete(0).getDialog().findViewById(R.id.button2));
        assertEquals("请检查网络", notice(safety));
    }

    // ---- helpers ----

    /** Logs in, waits for the child, presses the safety button and waits for the two seeded fences. */
    private void openSafety() {
        // mainScreen lands on the map after login; its safety button starts SafetyActivity as a
        // plain start.
        Activity main = mainScreen();
        main.findViewById(R.id.nav_bar_safety).performClick();
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        // setup runs create, start and resume, so the list starts loading at once.
        safetyController = Robolectric.buildActivity(SafetyActivity.class, started[0]).setup();
        safety = safetyController.get();
        list = (RecyclerView) safety.findViewById(R.id.safety_activity_recycler_view);
        // Rows appear only after the server answers, hence the wait for both seeded fences.
        waitUntil(() -> list.getChildCount() == 2);
    }

    /** Clicks a view that starts FenceActivity for a result and opens it; the list is stopped meanwhile. */
    private FenceActivity openFence(View view) {
        click(view);
        // The result request is kept in opened for returnFrom and for checks on the intent.
        waitUntil(() -> (opened = shadowOf(safety).getNextStartedActivityForResult()) != null);
        // Pausing and stopping the list mirrors a real screen being covered, so returnFrom's
        // restart and resume run its lifecycle callbacks as on a real return.
        safetyController.pause().stop();
        fenceController = Robolectric.buildActivity(FenceActivity.class, opened.intent).setup();
        return fenceController.get();
    }

    /** Once FenceActivity finishes, the list comes back and receives its result. */
    private void returnFrom(FenceActivity fence) {
        waitUntil(fence::isFinishing);
        safetyController.restart();
        // The result is delivered after restart and before resume, the order Android uses for
        // onActivityResult.
        shadowOf(safety).receiveResult(opened.intent, shadowOf(fence).getResultCode(), shadowOf(fence).getResultIntent());
        safetyController.resume();
    }

    /**
     * Confirms, fills the name dialog and finishes it; the title check tells add (添加安全岛) from edit
     * (编辑安全岛).
     */
    private void nameAndConfirm(Activity fence, String title, String name) {
        click(fence.findViewById(R.id.toolbar_confirm));
        View view = shown(fence, FenceNameInputDialog.class).getView();
        assertEquals(title, ((TextView) view.findViewById(R.id.toolbar_title)).getText().toString());
        ((TextView) view.findViewById(R.id.fence_name)).setText(name);
        click(view.findViewById(R.id.finish));
    }

    private DeleteFenceConfirmDialog askDelete(int row) {
        // The trash icon inside the row opens the delete question.
        click(list.getChildAt(row).findViewById(R.id.safety_trash));
        return shown(safety, DeleteFenceConfirmDialog.class);
    }

    private int icon(int row) {
        // Gives the drawable resource that the row icon's background was inflated from, which is
        // compared with R.drawable ids.
        return shadowOf(list.getChildAt(row).findViewById(R.id.safety_icon).getBackground()).getCreatedFromResId();
    }

    private static AMap map(Activity fence) {
        // Both fence screens look the map up under this same view id.
        return ((MapView) fence.findViewById(R.id.track_activity_map_view)).getMap();
    }

    private static int markerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // A third of the display's shorter side, capped at 400 px: a 480×800 display gives 160, a
        // 1080×1920 one gives 360, and the cap applies from a 1200 px shorter side.
        return Math.min(400, Math.min(display.getWidth(), display.getHeight()) / 3);
    }

    /** Web Mercator: the world is 256 * 2^zoom pixels round. */
    private static double metresPerPixel(CameraPosition camera) {
        // Earth's circumference, 2π × 6371000 ≈ 40,030 km, shrinks by cos(latitude), then is
        // divided among the world's pixels; at the equator and zoom 0 that is about 156 km per
        // pixel.
        return 2 * Math.PI * 6371000 * Math.cos(Math.toRadians(camera.target.latitude)) / (256 * Math.pow(2, camera.zoom));
    }

    /** Opens the edit screen on a stored fence, as SafetyActivity opens FenceActivity. */
    private Intent edit(Fence fence) {
        // mode_edit selects editing. The ward is copied from the list's own intent so the save
        // goes to the same child.
        return new Intent(safety, FenceEditActivity.class).putExtra("extra_mode", "mode_edit").putExtra("extra_fence", fence)
                .putExtra("extra_ward", (Ward) safety.getIntent().getParcelableExtra("extra_ward"));
    }

    private String ukey() throws Exception {
        // The token is URL-encoded before it goes into the query string.
        return URLEncoder.encode(GuardApplication.from(safety).getUserToken(), "UTF-8");
    }

    /** The child's fences as the server keeps them. */
    private List<Fence> serverFences() throws Exception {
        // The child is the one the list was started for.
        String wid = ((Ward) safety.getIntent().getParcelableExtra("extra_ward")).getId();
        URL url = new URL(RestClient.serverUrl + "/fence/getByWard.json?wardType=1&ukey=" + ukey() + "&wid=" + wid);
        // The reader decodes UTF-8 so Chinese names survive, and try-with-resources closes the
        // connection.
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, FenceListResponse.class).getResult();
        }
    }

    private void serverDelete(Fence fence) throws Exception {
        URL url = new URL(RestClient.serverUrl + "/fence/set.json?oper=3&ukey=" + ukey() + "&fid=" + fence.getId());
        // Opening the stream sends the GET request; the response body is ignored and closing
        // releases the connection.
        url.openStream().close();
    }
}
