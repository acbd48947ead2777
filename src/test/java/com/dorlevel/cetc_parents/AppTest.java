/*
 * Base class for screen tests under Robolectric: before each test it starts a BackendServer and
 * points RestClient at it when a non-default port is asked for, and after each test it drains the
 * main looper and stops the server. The helpers act as a user would. launch takes an activity
 * through its whole start-up, next opens whatever an activity started, and click runs the looper
 * around a click. waitUntil keeps idling the main looper until a condition holds, so answers from
 * the server's threads get delivered. shown, settled, notice and answer all wait through
 * waitUntil; find, text and texts read the current state without waiting.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import retrofit.RetrofitError;
import retrofit.client.Response;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.api.RestClient;
import com.dorlevel.cetc_parents.domain.http.request.ImageCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.request.RegisterRequest;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.ResultTextResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;
import com.dorlevel.cetc_parents.presentation.activity.SplashActivity;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

/**
 * Runs the app under Robolectric against a fresh backend stand-in on the port the app's
 * server_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set before every test and stopped after it; register reads the image and SMS codes this
     * server issued.
     */
    protected BackendServer server;

    static {
        // Each test has its own server: keep no connection to the last one.
        System.setProperty("http.keepAlive", "false");
    }

    /** The seeded account, which has one bound child. */
    protected static final String USER = "13900000001";
    /**
     * The seeded account's password, also used for the accounts ChildTest registers.
     */
    protected static final String PASSWORD = "123456";

    @Before
    public void startServer() {
        // The app's server_url names port 18080; -Dbackend.port moves both for parallel runs.
        int port = Integer.getInteger("backend.port", 18080);
        // Whatever port is used, this test's own server listens on it; the tests never share one.
        server = BackendServer.start(port);
        if (port != 18080) {
            RestClient.serverUrl = "http://127.0.0.1:" + port;
        }
    }

    @After
    public void stopServer() {
        // Lets butterknife's click debounce switch clicks back on for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds; server answers arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The 10-second deadline is fixed once on entry. Each pass idles before it checks, so a
        // condition that only needs queued work to run returns on the first pass without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a condition that comes true on the last pass
            // before the deadline still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                // The short sleep leaves the server and network threads time to answer between
                // looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown unchecked, so callers need not declare it and the test fails instead of
                // continuing.
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup() runs create, start, post-create, resume and makes the window visible, so views
        // and fragments exist on return.
        return controller.setup().get();
    }

    /** Waits for the activity to start the next screen and opens it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        final Intent[] started = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the intent out.
        // getNextStartedActivity removes the intent it returns, so the next call on the same
        // activity finds the following start.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // The intent must name its component. The cast to T is unchecked, so a caller
            // expecting the wrong screen type fails with a ClassCastException where the result is
            // used.
            return launch((Class<T>) Class.forName(started[0].getComponent().getClassName()), started[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** From the app's start, logs in on the login screen; returns the screen that follows. */
    protected static <T extends Activity> T logIn(String username, String password) {
        // Assumes the splash screen leads to the login screen, which AppStartTest checks.
        return logInOn(next(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN))), username, password);
    }

    /** Logs in on the login screen given; returns the screen that follows. */
    protected static <T extends Activity> T logInOn(Activity login, String username, String password) {
        ((TextView) login.findViewById(R.id.login_activity_edit_username)).setText(username);
        ((TextView) login.findViewById(R.id.login_activity_edit_password)).setText(password);
        click(login.findViewById(R.id.login_activity_btn_login));
        // The screen after login depends on the account. A fresh account without a child lands on
        // AddBabyActivity, and the seeded account lands on MainActivity; the caller's T must
        // match.
        return next(login);
    }

    /** Logs in with the seeded account and waits for the main screen to show its child. */
    protected static <T extends Activity> T mainScreen() {
        T main = logIn(USER, PASSWORD);
        // The child's name appears only once the main screen has loaded the account's children
        // from the server.
        waitUntil(() -> "小明".equals(text(main, R.id.ward)));
        return main;
    }

    /** Calls one of the app's services and waits for its answer (a RetrofitError on failure). */
    @SuppressWarnings("unchecked")
    protected static <T extends BaseResponse> T answer(Consumer<BaseCallback<T>> request) {
        // Holds either the response or the RetrofitError, whichever callback runs first; null
        // means no answer yet.
        Object[] answer = new Object[1];
        request.accept(new BaseCallback<T>() {
            @Override
            public void onSuccess(T response, Response httpResponse) {
                answer[0] = response;
            }

            @Override
            public void onFailure(RetrofitError e) {
                answer[0] = e;
            }
        });
        waitUntil(() -> answer[0] != null);
        // On failure the RetrofitError is handed back under type T, so a failed call ends the test
        // with a ClassCastException rather than a value.
        return (T) answer[0];
    }

    /** Creates an account with no child through the app's AuthService and the backend's codes. */
    protected void register(String phone, String password) {
        AuthService auth = new AuthService();
        // The same type code goes into both the SMS code request and the register request.
        String type = PlatformLevel.Ward.getCode();
        // The steps must run in this order. The image code has to be issued before the SMS request
        // can carry it, and the SMS code has to be issued before register can carry it. The
        // explicit type witness is needed because the lambda alone does not fix T.
        assertTrue(AppTest.<ResultTextResponse>answer(cb -> auth.getImageVerifyCode(new ImageCodeFetchRequest(), cb))
                .isSuccess());
        assertTrue(answer(cb -> auth.getVerifyCode(new VerifyCodeFetchRequest().setMobile(phone).setType(type)
                .setImageCode(server.imageCode()), cb)).isSuccess());
        assertTrue(answer(cb -> auth.register(new RegisterRequest().setType(type).setUsername(phone)
                .setPassword(password).setTelephone(phone).setVerifyCode(server.smsCode(phone)), cb)).isSuccess());
    }

    /** Clicks, letting the main looper run before and after (butterknife's clicks are debounced until it does). */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick runs the listener at once; the second idle then runs anything the listener
        // posted, such as fragment transactions.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last fragment of the type added to the activity and not being removed, or null. */
    protected static <T extends Fragment> T find(Activity activity, Class<T> type) {
        T found = null;
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // getFragments may be null when no fragment has been added; that case is treated as an
        // empty list.
        for (Fragment f : fragments == null ? new ArrayList<Fragment>() : fragments) {
            // Fragments that are being removed are skipped, so a dismissed dialog still in the
            // list is not found. Because the loop keeps overwriting, the last match in list order
            // wins.
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) {
                found = type.cast(f);
            }
        }
        return found;
    }

    /** Waits for a fragment of the type to be added to the activity. */
    protected static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        waitUntil(() -> find(activity, type) != null);
        // Looks the fragment up again rather than carrying it out of the lambda.
        return find(activity, type);
    }

    /** Waits until no progress dialog is shown on the activity. */
    protected static void settled(Activity activity) {
        // Passes at once if no progress dialog has been added yet, so it only waits out one that
        // is already showing.
        waitUntil(() -> find(activity, ProgressDialogFragment.class) == null);
    }

    /** Waits for a notice on the activity and returns its text; the notice is closed with its button. */
    protected static String notice(Activity activity) {
        NoticeDialog dialog = shown(activity, NoticeDialog.class);
        String text = ((TextView) dialog.getView().findViewById(R.id.content)).getText().toString();
        // Closing the notice lets the next notice() call wait for a new dialog instead of finding
        // this one.
        click(dialog.getView().findViewById(R.id.ok));
        return text;
    }

    /** The text of the latest ToastUtil toast (a custom view), or null. */
    protected static String toast() {
        // The latest toast of the whole test, which may come from an earlier step.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
    }

    protected static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView. Buttons and EditTexts count as
        // TextViews.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // Only TextViews that are shown, meaning they and their ancestors are visible and
        // attached, and whose text is not empty are collected. Button labels are included.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Pre-order, depth-first: a parent's text comes before its children's, and
                // children come in index order.
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
