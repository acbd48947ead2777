/*
 * Drives the child flows through the real screens against the server. They cover registering a new
 * account and adding a child with an avatar and a watch code, adding a child from the main menu by
 * QR scan, saving family numbers and the white list, editing child details, and the field checks
 * and server refusals along each path. Screens started for a result are launched from the intent
 * their starter recorded. Their results go back through returnResult and result, which pause and
 * resume the starter as the system does. The scanner gets synthetic NV21 preview frames whose
 * luminance plane carries a ZXing QR matrix, so its real decode path runs. The seeded account's
 * child uses watch 867000000000001 with code 100001, which the tests treat as already bound.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.InputCodeActivity;
import com.dorlevel.cetc_parents.presentation.activity.MainActivity;
import com.dorlevel.cetc_parents.presentation.activity.NumberBindActivity;
import com.dorlevel.cetc_parents.presentation.activity.NumberBindActivity2;
import com.dorlevel.cetc_parents.presentation.activity.WardDetailsActivity;
import com.dorlevel.cetc_parents.presentation.fragment.CompleteAddFragment;
import com.dorlevel.cetc_parents.presentation.fragment.PhotoTypeSelectorFragment;
import com.dorlevel.cetc_parents.presentation.fragment.PrepareScanFragment;
import com.dorlevel.cetc_parents.presentation.fragment.WardListPop;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Child jobs: add a child and bind its watch (typed or scanned code), family numbers and white
 * list, child details.
 */
public class ChildTest extends AppTest {

    /**
     * Has no account until register() creates it; each test starts its own server, so registering
     * it in two tests does not collide.
     */
    private static final String NEW_USER = "13700000001";

    @Test
    public void addChildAfterRegisteringGoesThroughNumbersToMain() {
        register(NEW_USER, PASSWORD);
        // Without a child, login leads to the add-child screen, which marks that it came from
        // registration.
        AddBabyActivity add = logIn(NEW_USER, PASSWORD);
        assertTrue(add.fromRegister);
        setText(add, R.id.edit_baby_name, "小红");
        setText(add, R.id.edit_sim, "13800000002");
        click(add.findViewById(R.id.female));
        // Avatar from the camera: its small bitmap comes back in the "data" extra and is uploaded.
        click(add.findViewById(R.id.button_set_avatar));
        click(shown(add, PhotoTypeSelectorFragment.class).getView().findViewById(R.id.camera));
        // The camera app is never run; the intent is only recorded, and result() supplies its
        // answer.
        IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera's small-picture reply is a Bitmap in the data extra; 64 x 64 is enough for
        // the upload.
        result(add, camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        click(add.findViewById(R.id.next_button));
        shown(add, PrepareScanFragment.class);
        // Checked after shown(), whose looper passes let the upload's answer arrive.
        assertTrue(add.avatarUrl.startsWith(RestClient.serverUrl + "/image/"));
        // A watch and code pair that the server accepts and that no child is bound to yet.
        typeCode(add, "867000000000002", "100002");

        NumberBindActivity numbers = next(add);
        // Waits out the request that opens the screen, so the typed numbers are entered on a
        // screen that has finished loading.
        settled(numbers);
        setText(numbers, R.id.num1, NEW_USER);
        click(numbers.findViewById(R.id.save_button));
        // This screen reports the save with a toast, which needs waiting for; NumberBindActivity2
        // uses a notice dialog instead.
        waitUntil(() -> ShadowToast.showedCustomToast("设置成功", R.id.message));
        setText(numbers, R.id.num3, "13600000001");
        click(numbers.findViewById(R.id.save_button2));
        // Confirming the completion dialog is what opens the main screen.
        click(shown(numbers, CompleteAddFragment.class).getView().findViewById(R.id.ok));
        MainActivity main = next(numbers);
        waitUntil(() -> "小红".equals(text(main, R.id.ward)));
    }

    @Test
    public void addChildFromMenuByScanningListsItOnMain() throws Exception {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.main_activity_menu_add_baby));
        // The menu starts the add-child screen for a result, so the same recorded request is used
        // to hand the result back to main.
        IntentForResult adding = shadowOf(main).getNextStartedActivityForResult();
        AddBabyActivity add = launch(AddBabyActivity.class, adding.intent);
        setText(add, R.id.edit_baby_name, "小刚");
        setText(add, R.id.edit_sim, "13800000003");
        click(add.findViewById(R.id.next_button));
        shown(add, PrepareScanFragment.class);

        click(add.findViewById(R.id.scan_button));
        IntentForResult scanning = shadowOf(add).getNextStartedActivityForResult();
        MipcaActivityCapture capture = openScanner(scanning);
        // The QR text carries the watch's IMEI and activation code separated by a comma, and the
        // scanner splits them into two result extras.
        showFrame(capture, "867000000000003,100003");
        assertEquals("867000000000003", shadowOf(capture).getResultIntent().getStringExtra("imei"));
        assertEquals("100003", shadowOf(capture).getResultIntent().getStringExtra("activeCode"));
        returnResult(add, scanning, capture);

        // The add-child screen finishes only after the server has bound the watch; only then is
        // its result returned to main.
        waitUntil(add::isFinishing);
        returnResult(main, adding, add);
        // The newly added child becomes the child shown on the main screen.
        waitUntil(() -> "小刚".equals(text(main, R.id.ward)));
        click(main.findViewById(R.id.ward));
        View list = shown(main, WardListPop.class).getView();
        // The list pop-up shows both the seeded child and the new one, loaded asynchronously,
        // hence the wait.
        waitUntil(() -> texts(list).containsAll(Arrays.asList("小明", "小刚")));
    }

    @Test
    public void familyNumbersAndWhiteListFromMenuAreSavedAndReloaded() {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.main_activity_menu_number_bind));
        NumberBindActivity2 numbers = next(main);
        // The first family number is loaded from the server as the seeded account's own number;
        // editing before it arrives would be overwritten.
        waitUntil(() -> USER.equals(text(numbers, R.id.num1)));
        settled(numbers);
        setText(numbers, R.id.num2, "13900000002");
        click(numbers.findViewById(R.id.save_button));
        // notice() returns the text and closes the dialog, so the next save's notice is waited for
        // afresh.
        assertEquals("设置成功", notice(numbers));
        setText(numbers, R.id.num3, "13600000001");
        setText(numbers, R.id.num5, "13600000003");
        click(numbers.findViewById(R.id.save_button2));
        assertEquals("设置成功", notice(numbers));
        // Going back finishes this screen. Main's menu is then clicked again, and next() finds the
        // new start because the earlier intent was already taken.
        numbers.onBackPressed();

        click(main.findViewById(R.id.main_activity_menu_number_bind));
        NumberBindActivity2 again = next(main);
        waitUntil(() -> "13900000002".equals(text(again, R.id.num2)));
        assertEquals(USER, text(again, R.id.num1));
        // Blank fields are skipped when saving, so the white list comes back packed.
        assertEquals("13600000001", text(again, R.id.num3));
        assertEquals("13600000003", text(again, R.id.num4));
        // The third white-list slot that was filled is saved into the second, so the slot after it
        // comes back empty.
        assertEquals("", text(again, R.id.num5));
    }

    @Test
    public void numbersScreensOpenWithoutChild() {
        // An empty Intent carries no child; both screens must still open and leave the first
        // number blank.
        for (Class<? extends Activity> type : Arrays.asList(NumberBindActivity.class, NumberBindActivity2.class)) {
            Activity numbers = launch(type, new Intent());
            assertEquals("", text(numbers, R.id.num1));
        }
    }

    @Test
    public void childDetailsSaveNicknameAndAlbumAvatarToMenuHeader() throws Exception {
        MainActivity main = logIn(USER, PASSWORD);
        // Waits for the menu header's name, which the details screen is opened from.
        waitUntil(() -> "小明".equals(text(main, R.id.main_activity_menu_username)));
        click(main.findViewById(R.id.header));
        IntentForResult editing = shadowOf(main).getNextStartedActivityForResult();
        WardDetailsActivity details = launch(WardDetailsActivity.class, editing.intent);
        // The details screen shows the seeded child's watch IMEI and SIM number.
        assertEquals("867000000000001", text(details, R.id.imei));
        assertEquals("13800000001", text(details, R.id.phone));
        // Avatar from the album: a content Uri of a picture, uploaded when the screen resumes.
        click(details.findViewById(R.id.avatar));
        click(shown(details, PhotoTypeSelectorFragment.class).getView().findViewById(R.id.album));
        IntentForResult album = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        // The content resolver returns the PNG bytes for exactly this Uri; the picker result below
        // must carry the same Uri.
        shadowOf(details.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png()));
        result(details, album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // result() resumes the screen, which starts the upload; settled waits for its progress
        // dialog to close.
        settled(details);

        setText(details, R.id.nickname, "小明明");
        setText(details, R.id.phone, "13800000009");
        click(details.findViewById(R.id.ok));
        waitUntil(details::isFinishing);
        // The finished screen returns the edited child as a parcelable extra, with the uploaded
        // picture's url and the new number.
        Ward edited = shadowOf(details).getResultIntent().getParcelableExtra("ward");
        assertTrue(edited.getHead().startsWith(RestClient.serverUrl + "/image/"));
        assertEquals("13800000009", edited.getSim());
        returnResult(main, editing, details);
        // No wait is needed here, because result() already idled the looper after main received
        // the edited child.
        assertEquals("小明明", text(main, R.id.main_activity_menu_username));
    }

    @Test
    public void addChildChecksFieldsAndShowsServerRefusals() throws Exception {
        MainActivity main = mainScreen();
        click(main.findViewById(R.id.main_activity_menu_add_baby));
        AddBabyActivity add = launch(AddBabyActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        click(add.findViewById(R.id.next_button));
        // Fields are checked in order, the nickname before the SIM number, one notice at a time.
        assertEquals("请填写宝宝的昵称", notice(add));
        setText(add, R.id.edit_baby_name, "小刚");
        click(add.findViewById(R.id.next_button));
        assertEquals("请填写终端sim卡号", notice(add));
        setText(add, R.id.edit_sim, "13800000003");
        click(add.findViewById(R.id.next_button));
        shown(add, PrepareScanFragment.class);

        // Typed code: both fields are required; a wrong activation code is refused by the server.
        click(add.findViewById(R.id.type_manual));
        IntentForResult typing = shadowOf(add).getNextStartedActivityForResult();
        InputCodeActivity input = launch(InputCodeActivity.class, typing.intent);
        click(input.findViewById(R.id.confirm));
        // With an empty IMEI the input screen only toasts and stays open; the activation code is
        // checked next.
        assertTrue(ShadowToast.showedCustomToast("请输入终端IME号", R.id.message));
        setText(input, R.id.imei, "867000000000003");
        click(input.findViewById(R.id.confirm));
        assertTrue(ShadowToast.showedCustomToast("请输入激活码", R.id.message));
        setText(input, R.id.activeCode, "999999");
        click(input.findViewById(R.id.confirm));
        // Both fields filled, so the input screen finishes and its result goes back. The server
        // refuses the wrong code, and the refusal is shown on the add-child screen.
        returnResult(add, typing, input);
        assertEquals("激活码错误", notice(add));

        // Scanner: a frame with no code is skipped; a watch that is bound already is refused.
        click(add.findViewById(R.id.scan_button));
        IntentForResult scanning = shadowOf(add).getNextStartedActivityForResult();
        MipcaActivityCapture capture = openScanner(scanning);
        showFrame(capture, null);
        // A blank frame decodes to nothing, so the scanner keeps running and waits for the next
        // frame.
        assertFalse(capture.isFinishing());
        showFrame(capture, "867000000000001,100001");
        returnResult(add, scanning, capture);
        // The seeded child's watch is refused as already bound, and the add-child screen stays
        // open for another try.
        assertEquals("该设备已被绑定", notice(add));
        assertFalse(add.isFinishing());
    }

    @Test
    public void numbersNeedOneOfEachGroupWhileRegisteringAndFromMenu() {
        register(NEW_USER, PASSWORD);
        AddBabyActivity add = logIn(NEW_USER, PASSWORD);
        setText(add, R.id.edit_baby_name, "小红");
        setText(add, R.id.edit_sim, "13800000002");
        click(add.findViewById(R.id.next_button));
        shown(add, PrepareScanFragment.class);
        typeCode(add, "867000000000002", "100002");
        NumberBindActivity numbers = next(add);
        // Wait for the screen's loading to finish before pressing the save buttons.
        settled(numbers);
        click(numbers.findViewById(R.id.save_button));
        // Each save button checks its own group: the family numbers here, the white list on the
        // second button.
        assertEquals("至少设置一个亲情号码", notice(numbers));
        click(numbers.findViewById(R.id.save_button2));
        assertEquals("至少设置一个常用联系人", notice(numbers));
        // A white list saved before any family number does not complete the registration.
        setText(numbers, R.id.num3, "13600000001");
        click(numbers.findViewById(R.id.save_button2));
        assertEquals("至少设置一个亲情号码", notice(numbers));
        numbers.onBackPressed();
        // Going back from the registration numbers screen still leads to main, which shows the new
        // child.
        MainActivity main = next(numbers);
        waitUntil(() -> "小红".equals(text(main, R.id.ward)));

        click(main.findViewById(R.id.main_activity_menu_number_bind));
        NumberBindActivity2 numbers2 = next(main);
        // The white list saved during registration is loaded back here, so that save reached the
        // server even though it ended with the family-number notice.
        waitUntil(() -> "13600000001".equals(text(numbers2, R.id.num3)));
        settled(numbers2);
        click(numbers2.findViewById(R.id.save_button));
        // From the menu the family group is still required.
        assertEquals("至少设置一个亲情号码", notice(numbers2));
        // With the only white-list number cleared, the white-list save is refused as well.
        setText(numbers2, R.id.num3, "");
        click(numbers2.findViewById(R.id.save_button2));
        assertEquals("至少设置一个常用联系人", notice(numbers2));
    }

    @Test
    public void childDetailsNeedNicknameAndElevenDigitPhone() {
        MainActivity main = logIn(USER, PASSWORD);
        waitUntil(() -> "小明".equals(text(main, R.id.main_activity_menu_username)));
        click(main.findViewById(R.id.ward_info));
        WardDetailsActivity details = launch(WardDetailsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent);
        setText(details, R.id.nickname, "");
        click(details.findViewById(R.id.ok));
        // An empty nickname is refused with a toast before the phone number is looked at.
        assertTrue(ShadowToast.showedCustomToast("昵称不能为空", R.id.message));
        setText(details, R.id.nickname, "小明明");
        // Ten digits, one short of the eleven the screen accepts, so it is refused and the screen
        // stays open.
        setText(details, R.id.phone, "1380000000");
        click(details.findViewById(R.id.ok));
        assertTrue(ShadowToast.showedCustomToast("手机号格式不正确", R.id.message));
        assertFalse(details.isFinishing());
    }

    // ---- helpers ----

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types the watch's code by hand from PrepareScanFragment and returns it there. */
    private static void typeCode(AddBabyActivity add, String imei, String code) {
        click(add.findViewById(R.id.type_manual));
        // The manual-entry screen is started for a result; it is launched here from that request
        // so its answer can go back.
        IntentForResult typing = shadowOf(add).getNextStartedActivityForResult();
        InputCodeActivity input = launch(InputCodeActivity.class, typing.intent);
        setText(input, R.id.imei, imei);
        setText(input, R.id.activeCode, code);
        click(input.findViewById(R.id.confirm));
        // Hands the typed code back to the add-child screen, which then sends it to the server.
        returnResult(add, typing, input);
    }

    /** A 200 x 100 PNG picture. */
    private static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The image is written by the desktop JVM's ImageIO, not by Android. A new RGB
        // BufferedImage is all black, which is enough for a valid picture to upload.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Hands the result of the finished screen back to the one that started it, as the system
     * does: the starting screen was paused meanwhile, gets the result, then resumes.
     */
    private static void returnResult(Activity from, IntentForResult started, Activity finished) {
        // The screen must have called finish(), otherwise its result code and data are not final.
        assertTrue(finished.isFinishing());
        result(from, started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void result(Activity from, Intent started, int code, Intent data) {
        // Pause, deliver and resume, in that order: onActivityResult arrives while the screen is
        // paused, as on a device. Work the screen starts in onResume, such as the avatar upload,
        // then sees the result. The final idle runs what those callbacks posted.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(from);
        shadowOf(from).receiveResult(started, code, data);
        instrumentation.callActivityOnResume(from);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the scanner the screen started; its preview surface is created, which opens the camera. */
    private static MipcaActivityCapture openScanner(IntentForResult scanning) {
        MipcaActivityCapture capture = launch(MipcaActivityCapture.class, scanning.intent);
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
        // The same holder is passed to every callback.
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            // Firing surfaceCreated is what makes the scanner open the camera and start its
            // decoding.
            callback.surfaceCreated(holder);
        }
        return capture;
    }

    /**
     * Feeds the scanner one preview frame of the camera's preview size whose luminance plane shows
     * a QR code of the text (blank for null).
     */
    private static void showFrame(MipcaActivityCapture capture, String text) throws Exception {
        // Under Robolectric this returns a shadow camera; its preview size is the size the scanner
        // decodes frames at.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 layout: a full-size luminance plane followed by chroma at a quarter of the size,
        // twice over. A 320 x 240 preview needs 76800 + 38400 = 115200 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // All white, including the chroma bytes; only luminance is then darkened, which is the
        // plane the decoder reads.
        Arrays.fill(frame, (byte) 255);
        if (text != null) {
            // Encoding at the full frame size makes the QR matrix, quiet zone included, cover the
            // frame one pixel per cell.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    if (code.get(x, y)) {
                        // Dark modules become black luminance at row-major index y * width + x.
                        frame[y * size.width + x] = 0;
                    }
                }
            }
        }
        // Called directly on the test thread in place of the camera's preview callback, with the
        // same camera that supplied the size.
        capture.onPreviewFrame(frame, camera);
    }
}
