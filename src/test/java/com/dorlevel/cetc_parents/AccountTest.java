/*
 * Robolectric tests that drive the account screens from the splash screen onward against the
 * server field's test backend. After each step they check notices, toasts, saved preferences, and
 * the push alias and stop state. Small helpers wait for a view to appear before typing or
 * clicking, because a step's views may exist only once its fragment or activity has started.
 * Within a test, later steps rely on state left by earlier ones, such as saved credentials, the
 * server's app version or a changed password, so the order of steps matters.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.ChangePasswordActivity;
import com.dorlevel.cetc_parents.presentation.activity.FindPasswordActivity;
import com.dorlevel.cetc_parents.presentation.activity.LoginActivity;
import com.dorlevel.cetc_parents.presentation.activity.MainActivity;
import com.dorlevel.cetc_parents.presentation.activity.PushSettingActivity;
import com.dorlevel.cetc_parents.presentation.activity.RegisterActivity;
import com.dorlevel.cetc_parents.presentation.activity.SettingsActivity;
import com.dorlevel.cetc_parents.presentation.activity.SplashActivity;
import com.dorlevel.cetc_parents.presentation.fragment.DoubleTimePicker;
import com.dorlevel.cetc_parents.presentation.fragment.NewVersionNoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Account and settings jobs, run from the app's start through its screens.
 */
public class AccountTest extends AppTest {

    /**
     * Starts SplashActivity the way the launcher would, with a main-action intent.
     */
    private static Activity start() {
        return launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /**
     * Waits for the view first, because a step's field may only exist once its fragment is
     * attached. The cast means the id must name a TextView or a subclass such as EditText.
     */
    private static void type(Activity a, int id, String text) {
        waitUntil(() -> a.findViewById(id) != null);
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view of that id once the screen shows it. */
    private static void click(Activity a, int id) {
        waitUntil(() -> a.findViewById(id) != null);
        click(a.findViewById(id));
    }

    /** Waits until the image view shows an image code other than the one given; returns it. */
    private static Drawable imageCode(Activity a, int id, Drawable old) {
        // Compares by reference, so any new Drawable object counts as a fresh code, and passing
        // null accepts the first image shown.
        waitUntil(() -> a.findViewById(id) != null && ((ImageView) a.findViewById(id)).getDrawable() != null
                && ((ImageView) a.findViewById(id)).getDrawable() != old);
        return ((ImageView) a.findViewById(id)).getDrawable();
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static GuardApplication app() {
        return (GuardApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in with the stock account, then walks from the main screen's menu to the settings
     * screen that main starts.
     */
    private static SettingsActivity settings() {
        Activity main = logIn(USER, PASSWORD);
        // The back slot opens the menu drawer (its slide is not drawn here).
        click(main, R.id.toolbar_back);
        click(main, R.id.main_activity_menu_settings);
        return next(main);
    }

    @Test
    public void startShowsNewerVersionAndGoesOn() {
        // With the server reporting version 1.1, both buttons of the update dialog must still lead
        // on to the login screen, and only OK also opens a browser.
        server.setAppVersion("1.1");
        // Each round starts a fresh splash screen, so the two buttons are checked independently of
        // each other.
        for (int button : new int[] {R.id.ok, R.id.cancel}) {
            Activity splash = start();
            View view = shown(splash, NewVersionNoticeDialog.class).getView();
            assertTrue(((TextView) view.findViewById(R.id.content)).getText().toString().endsWith("有新版本了"));
            view.findViewById(button).performClick();
            waitUntil(splash::isFinishing);
            // Started last comes first: the login screen, then (OK only) the browser.
            assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            Intent browse = shadowOf(splash).getNextStartedActivity();
            if (button == R.id.ok) {
                assertEquals(Intent.ACTION_VIEW, browse.getAction());
                // The download link points at the local test server, on whatever port it took.
                assertTrue(browse.getData().toString().startsWith("http://127.0.0.1:"));
            } else {
                // Cancel starts nothing besides the login screen, so the next started activity is
                // null.
                assertEquals(null, browse);
            }
        }
        // Not newer: straight on.
        server.setAppVersion("1.0");
        Activity splash = start();
        assertEquals(LoginActivity.class, next(splash).getClass());
        assertNull(find(splash, NewVersionNoticeDialog.class));
    }

    @Test
    public void logInSavesCredentialsAndOpensMain() {
        // A successful login stores the username, password and auto-login flag in the default
        // preferences, sets the push alias to the user id and leaves push running.
        Activity main = logIn(USER, PASSWORD);
        assertEquals(MainActivity.class, main.getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("登录成功", R.id.message));
        assertEquals(USER, preferences().getString("username", null));
        assertEquals(PASSWORD, preferences().getString("password", null));
        assertTrue(preferences().getBoolean("auto_login", false));
        assertEquals(USER, app().getUserInfo().getUsername());
        assertNotNull(app().getUserToken());
        assertEquals(app().getUserInfo().getUserId(), JPushInterface.getAlias());
        assertFalse(JPushInterface.isStopped());
    }

    @Test
    public void logInChecksFieldsAndShowsServerRefusal() {
        // Missing fields are refused locally, the account first and then the password. A wrong
        // password reaches the server and its refusal is shown, while auto-login stays off.
        Activity login = next(start());
        click(login, R.id.login_activity_btn_login);
        assertEquals("请输入账号", notice(login));
        type(login, R.id.login_activity_edit_username, USER);
        click(login, R.id.login_activity_btn_login);
        assertEquals("请输入密码", notice(login));
        type(login, R.id.login_activity_edit_password, "wrong1");
        click(login, R.id.login_activity_btn_login);
        assertEquals("用户名或密码错误", notice(login));
        assertFalse(preferences().getBoolean("auto_login", false));
    }

    @Test
    public void autoLoginOpensMain() {
        logIn(USER, PASSWORD);
        // Clearing the in-memory user forces the splash screen to log in again from the saved
        // preferences rather than reuse the session.
        app().setUserInfo(null);
        Activity splash = start();
        assertEquals(MainActivity.class, next(splash).getClass());
        assertTrue(splash.isFinishing());
        assertEquals(USER, app().getUserInfo().getUsername());
        assertEquals(app().getUserInfo().getUserId(), JPushInterface.getAlias());

        // The child check after an auto-login finds no server: on to the login screen. The backend
        // answers nothing while its lock is held; then one task at a time until login is asked.
        FragmentActivity failing;
        synchronized (server) {
            failing = (FragmentActivity) start();
        }
        // Bounded at ten seconds, so the loop ends even if the progress dialog never appears.
        long end = System.currentTimeMillis() + 10000;
        while (find(failing, ProgressDialogFragment.class) == null && System.currentTimeMillis() < end) {
            // Runs the main looper one task at a time and flushes pending fragment transactions,
            // so the check sees the progress dialog as soon as it is added.
            shadowOf(Looper.getMainLooper()).runOneTask();
            failing.getSupportFragmentManager().executePendingTransactions();
        }
        // serverUrl is a static field, so it is saved here and put back below; otherwise other
        // tests would be left pointing at the dead port.
        String serverUrl = RestClient.serverUrl;
        RestClient.serverUrl = "http://127.0.0.1:1"; // the services made from now on find no server
        assertEquals(LoginActivity.class, next(failing).getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("请检查网络", R.id.message));
        RestClient.serverUrl = serverUrl;
    }

    @Test
    public void stepsAreNotAddedAgainWhenRecreated() {
        for (Class<? extends FragmentActivity> type : Arrays.asList(RegisterActivity.class,
                FindPasswordActivity.class, AddBabyActivity.class)) {
            // recreate() tears the activity down and rebuilds it from saved state. One back-stack
            // entry shows the first step was restored, not added a second time.
            FragmentActivity steps = Robolectric.buildActivity(type).setup().recreate().get();
            assertEquals(1, steps.getSupportFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void registerThenLogInAsNewAccountWithoutChild() {
        String phone = "13900000009";
        Activity login = next(start());
        click(login, R.id.login_activity_text_view_register);
        Activity register = next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        // Step 1: the image code is shown, then phone and image code ask for the SMS code.
        Drawable image = imageCode(register, R.id.register_fragment_image_code, null);
        click(register, R.id.fragment_register_btn_next);
        assertEquals("请输入手机号码", notice(register));
        type(register, R.id.register_fragment_edit_text_phone_number, phone);
        click(register, R.id.fragment_register_btn_next);
        assertEquals("请输入验证码", notice(register));
        type(register, R.id.register_fragment_edit_text_image_code, "x");
        click(register, R.id.fragment_register_btn_next);
        // A wrong image code is refused with the server's message, and a new image is then loaded,
        // so the test waits for a different drawable before reading server.imageCode().
        assertEquals("图形验证码错误[1]", notice(register));
        imageCode(register, R.id.register_fragment_image_code, image);
        type(register, R.id.register_fragment_edit_text_image_code, server.imageCode());
        click(register, R.id.fragment_register_btn_next);
        // Step 2: the SMS code.
        type(register, R.id.register_fragment_edit_text_verify_code, "000000");
        // The made-up code 000000 is refused before the real one from server.smsCode is typed.
        click(register, R.id.fragment_register_btn_next);
        assertEquals("验证码错误", notice(register));
        type(register, R.id.register_fragment_edit_text_verify_code, server.smsCode(phone));
        click(register, R.id.fragment_register_btn_next);
        // Step 3: the password twice.
        click(register, R.id.register_fragment_button_register);
        // The passwords below differ only in their last character, to trigger the mismatch check.
        assertEquals("请输入密码", notice(register));
        type(register, R.id.register_fragment_edit_text_password, "abc123");
        type(register, R.id.register_fragment_edit_text_password_confirm, "abc124");
        click(register, R.id.register_fragment_button_register);
        assertEquals("两次输入的密码不一致", notice(register));
        type(register, R.id.register_fragment_edit_text_password_confirm, "abc123");
        click(register, R.id.register_fragment_button_register);
        Activity login2 = next(register);
        assertEquals(LoginActivity.class, login2.getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("注册成功", R.id.message));
        // The new account logs in; it has no child yet.
        Activity next = logInOn(login2, phone, "abc123");
        // A fresh account has no child yet, so login goes to AddBabyActivity with key_register set
        // to true.
        assertEquals(AddBabyActivity.class, next.getClass());
        assertTrue(next.getIntent().getBooleanExtra("key_register", false));
        // The next start logs in by itself and goes to adding a child too.
        Activity splash = start();
        // The credentials saved by that login drive this start's auto-login.
        Activity auto = next(splash);
        assertEquals(AddBabyActivity.class, auto.getClass());
        assertTrue(auto.getIntent().getBooleanExtra("key_register", false));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        Activity login = next(start());
        click(login, R.id.login_activity_btn_find_password);
        Activity find = next(login);
        assertEquals(FindPasswordActivity.class, find.getClass());
        Drawable image = imageCode(find, R.id.find_password_fragment_image_code, null);
        click(find, R.id.fragment_find_password_btn_next);
        assertEquals("请输入您的账号", notice(find));
        // An unknown account passes the local checks but is refused by the server.
        type(find, R.id.find_password_fragment_edit_text_account_number, "13911111111");
        type(find, R.id.find_password_fragment_edit_text_image_code, server.imageCode());
        click(find, R.id.fragment_find_password_btn_next);
        assertEquals("用户不存在", notice(find));
        // The failed attempt replaces the image code, so the test waits for the new image and
        // reads the new code.
        imageCode(find, R.id.find_password_fragment_image_code, image);
        type(find, R.id.find_password_fragment_edit_text_account_number, USER);
        type(find, R.id.find_password_fragment_edit_text_image_code, server.imageCode());
        click(find, R.id.fragment_find_password_btn_next);
        // Step 2: the SMS code gives the key.
        click(find, R.id.fragment_find_password_btn_next);
        // Clicking next with no SMS code shows a notice before the real code is typed.
        assertEquals("请输入收到的短信验证码", notice(find));
        type(find, R.id.find_password_fragment_edit_text_verify_code, server.smsCode(USER));
        click(find, R.id.fragment_find_password_btn_next);
        // Step 3: the new password twice, then reset.
        waitUntil(() -> find.findViewById(R.id.find_password_fragment_button_reset) != null);
        // Step 3 shows the account name carried over from step 1.
        assertEquals(USER, ((TextView) find.findViewById(R.id.find_password_fragment_edit_text_username)).getText().toString());
        type(find, R.id.find_password_fragment_edit_text_password, "newpass");
        // Only the first password is filled, so the confirm check fires.
        click(find, R.id.find_password_fragment_button_reset);
        assertEquals("请再次输入密码", notice(find));
        type(find, R.id.find_password_fragment_edit_text_password_confirm, "newpass");
        click(find, R.id.find_password_fragment_button_reset);
        waitUntil(find::isFinishing);
        // The new password travels in the body, not in the URL; it logs in.
        assertFalse(server.query("/auth/updatePassword.json").contains("newpass"));
        // The login screen was left open under the find-password flow, so the test logs in on it
        // with the new password.
        assertEquals(MainActivity.class, logInOn(login, USER, "newpass").getClass());
    }

    @Test
    public void changePasswordThenLogIn() {
        SettingsActivity settings = settings();
        click(settings, R.id.settings_activity_password_change);
        Activity change = next(settings);
        assertEquals(ChangePasswordActivity.class, change.getClass());
        click(change, R.id.change_password_activity_btn_save);
        waitUntil(() -> ShadowToast.showedCustomToast("请输入新密码", R.id.message));
        // abc12 has five characters and is refused, while abc123, with six, passes this check.
        type(change, R.id.change_password_activity_edit_password, "abc12");
        click(change, R.id.change_password_activity_btn_save);
        waitUntil(() -> ShadowToast.showedCustomToast("密码要求至少6位", R.id.message));
        type(change, R.id.change_password_activity_edit_password, "abc123");
        click(change, R.id.change_password_activity_btn_save);
        waitUntil(() -> ShadowToast.showedCustomToast("请再次输入密码", R.id.message));
        type(change, R.id.change_password_activity_edit_password_confirm, "abc124");
        click(change, R.id.change_password_activity_btn_save);
        waitUntil(() -> ShadowToast.showedCustomToast("两次输入的密码不相同", R.id.message));
        type(change, R.id.change_password_activity_edit_password_confirm, "abc123");
        click(change, R.id.change_password_activity_btn_save);
        Activity login = next(change);
        assertEquals(LoginActivity.class, login.getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("密码修改成功", R.id.message));
        // The new password must not appear in the query string of this request.
        assertFalse(server.query("/auth/updatePassWord.json").contains("abc123"));
        // A start with the old saved password: auto-login is refused and shows the server's message.
        Activity loginAgain = next(start());
        // The preferences still hold the old password, so this start's auto-login is refused and
        // lands on the login screen with the server's message.
        assertEquals(LoginActivity.class, loginAgain.getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("用户名或密码错误", R.id.message));
        assertEquals(MainActivity.class, logInOn(loginAgain, USER, "abc123").getClass());
    }

    @Test
    public void logOutStopsAutoLogin() {
        SettingsActivity settings = settings();
        String uid = app().getUserInfo().getUserId();
        click(settings, R.id.logout);
        Activity login = next(settings);
        assertEquals(LoginActivity.class, login.getClass());
        waitUntil(() -> ShadowToast.showedCustomToast("已退出", R.id.message));
        // Logging out clears the push alias to an empty string and stops push.
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.isStopped());
        // With true as the default, the assertion passes only if false was actually stored.
        assertFalse(preferences().getBoolean("auto_login", true));
        // The next start stops at the login screen; logging in there sets push up again.
        Activity loginAgain = next(start());
        assertEquals(LoginActivity.class, loginAgain.getClass());
        assertEquals(MainActivity.class, logInOn(loginAgain, USER, PASSWORD).getClass());
        // After logging in again, the alias goes back to the same user id.
        assertEquals(uid, JPushInterface.getAlias());
        assertFalse(JPushInterface.isStopped());
    }

    @Test
    public void checkForUpdate() {
        // The first check runs while the server's version is current and reports it is up to date.
        // Raising the version to 1.1 makes the same button show the update dialog, where OK closes
        // it and starts a view intent.
        SettingsActivity settings = settings();
        click(settings, R.id.settings_activity_software_update);
        waitUntil(() -> ShadowToast.showedCustomToast("已是最新版本", R.id.message));
        server.setAppVersion("1.1");
        click(settings, R.id.settings_activity_software_update);
        click(shown(settings, NewVersionNoticeDialog.class).getView().findViewById(R.id.ok));
        assertNull(find(settings, NewVersionNoticeDialog.class));
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void pushOnOffAndPushSettings() {
        SettingsActivity settings = settings();
        String uid = app().getUserInfo().getUserId();
        // The first click turns push off. The read uses true as its default, so the assertion
        // proves false was stored.
        click(settings, R.id.push_settings);
        assertFalse(preferences().getBoolean("setting_push_mode", true));
        assertTrue(JPushInterface.isStopped());
        assertEquals("", JPushInterface.getAlias());
        click(settings, R.id.settings_activity_push_setting);
        // While push is off, the push settings screen is refused with a notice and not opened.
        assertEquals("请先开启推送", notice(settings));
        click(settings, R.id.push_settings);
        assertTrue(preferences().getBoolean("setting_push_mode", false));
        assertFalse(JPushInterface.isStopped());
        assertEquals(uid, JPushInterface.getAlias());
        click(settings, R.id.settings_activity_push_setting);
        Activity push = next(settings);
        assertEquals(PushSettingActivity.class, push.getClass());
        // Silent hours on: the default 22:00 - 06:00.
        click(push, R.id.push_settings_activity_toggle_silent);
        assertTrue(preferences().getBoolean("setting_silence_mode", false));
        assertArrayEquals(new int[] {22, 0, 6, 0}, JPushInterface.getSilenceTime());
        click(push, R.id.push_settings_activity_toggle_sos);
        assertTrue(preferences().getBoolean("setting_sos_mode", false));
        // The picker: a range the code refuses, then 23:30 - 07:00.
        pick(push, 12, 44);
        assertEquals("开始时间比结束时间至少要晚1小时30分，设置才会生效", notice(push));
        // The refused range leaves the silent hours unchanged.
        assertArrayEquals(new int[] {22, 0, 6, 0}, JPushInterface.getSilenceTime());
        // Progress 47 and 14 give 23:30 and 07:00, which are stored in the preferences and shown
        // as text.
        pick(push, 47, 14);
        assertArrayEquals(new int[] {23, 30, 7, 0}, JPushInterface.getSilenceTime());
        assertEquals(23, preferences().getInt("silence_time_start_hour", 0));
        assertEquals(30, preferences().getInt("silence_time_start_minute", 0));
        assertEquals(7, preferences().getInt("silence_time_end_hour", 0));
        assertEquals("23:30 - 07:00", ((TextView) push.findViewById(R.id.silent_time)).getText().toString());
        click(push, R.id.push_settings_activity_toggle_silent);
        // Turning silent mode off sets all four silence values to zero.
        assertArrayEquals(new int[] {0, 0, 0, 0}, JPushInterface.getSilenceTime());
    }

    /**
     * Opens the picker, sets both seek bars by progress value, then clicks the picker's root view.
     * The wait makes sure the dialog is gone before the caller asserts.
     */
    private static void pick(Activity push, int start, int end) {
        click(push, R.id.push_settings_activity_layout_silent_mode_setting);
        View picker = shown(push, DoubleTimePicker.class).getView();
        ((SeekBar) picker.findViewById(R.id.seek_start_time)).setProgress(start);
        ((SeekBar) picker.findViewById(R.id.seek_end_time)).setProgress(end);
        picker.findViewById(R.id.root).performClick();
        waitUntil(() -> find(push, DoubleTimePicker.class) == null);
    }
}
