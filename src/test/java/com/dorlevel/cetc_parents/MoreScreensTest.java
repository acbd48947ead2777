/*
 * Drives the parent app's secondary screens under Robolectric: each test logs in through menu(),
 * clicks a menu entry, follows the started Activity with open or nextController, then reads lists
 * and dialogs as text lists and compares them with what the seeded backend serves. Backend state
 * is changed through the shared server field, or over HTTP through get as a second client, always
 * before the screen that needs it is opened or its button pressed, so that order matters.
 * Main-looper time is handled explicitly: idle runs what is queued, advanceUntil moves the clock
 * for delayed posts, and waitUntil guards results that arrive later.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlevel.cetc_parents.presentation.activity.AboutActivity;
import com.dorlevel.cetc_parents.presentation.activity.AgreementActivity;
import com.dorlevel.cetc_parents.presentation.activity.ChargeActivity;
import com.dorlevel.cetc_parents.presentation.activity.DownloadCityListActivity;
import com.dorlevel.cetc_parents.presentation.activity.FeedbackActivity;
import com.dorlevel.cetc_parents.presentation.activity.HistoryMessageActivity;
import com.dorlevel.cetc_parents.presentation.activity.OfflineMapActivity;
import com.dorlevel.cetc_parents.presentation.activity.PaymentActivity;
import com.dorlevel.cetc_parents.presentation.activity.SettingsActivity;
import com.dorlevel.cetc_parents.presentation.activity.UserGuideActivity;
import com.dorlevel.cetc_parents.presentation.activity.WelcomeActivity;
import com.dorlevel.cetc_parents.presentation.fragment.DownloadMapInfoDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.fragment.YxCardPasswordDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Feedback, message history, payment, offline maps and the static pages. */
public class MoreScreensTest extends AppTest {

    @Test
    public void sendFeedback() {
        Activity main = menu();
        Activity feedback = open(main, R.id.main_activity_menu_feedback, FeedbackActivity.class);
        RecyclerView grid = (RecyclerView) feedback.findViewById(R.id.feedback_activity_type_recycler_view);
        // The types come from the backend after the activity opens, so the grid is empty until
        // four children exist; reading texts earlier would compare against an empty list.
        waitUntil(() -> grid.getChildCount() == 4);
        // The grid measures itself (auto-measure): three columns, two rows, every type inside it.
        assertEquals(Arrays.asList("功能建议", "定位问题", "界面体验", "其他"), texts(grid));
        // Three columns of height row give two rows for four types: the grid is 2 * row tall,
        // child 2 (third type) still sits in the first row at top 0, and child 3 wraps to the
        // second row, ending at 2 * row.
        int row = feedback.getResources().getDimensionPixelSize(R.dimen.feedback_type_item_height);
        assertEquals(2 * row, grid.getHeight());
        assertEquals(0, grid.getChildAt(2).getTop());
        assertEquals(2 * row, grid.getChildAt(3).getBottom());

        // A real down/up touch pair is dispatched instead of performClick, so selection goes
        // through the grid's own touch handling.
        tap(grid, grid.getChildAt(2));
        // The checked state is read after the touch is processed; child 0 staying unchecked shows
        // the tap did not add to an earlier choice.
        waitUntil(() -> ((CheckedTextView) grid.getChildAt(2)).isChecked());
        assertFalse(((CheckedTextView) grid.getChildAt(0)).isChecked());
        ((TextView) feedback.findViewById(R.id.feedback_activity_edit_content)).setText("地图打不开");
        feedback.findViewById(R.id.feedback_activity_button_feedback).performClick();
        waitUntil(() -> "感谢您的反馈".equals(toast()));

        // With no types from the server the screen opens and asks for one before sending.
        server.setFeedbackTypes(new ArrayList<>());
        Activity noTypes = open(main, R.id.main_activity_menu_feedback, FeedbackActivity.class);
        RecyclerView empty = (RecyclerView) noTypes.findViewById(R.id.feedback_activity_type_recycler_view);
        // With no types the child count stays 0 whether loaded or not, so the adapter being
        // attached is the sign that the screen has finished setting up.
        waitUntil(() -> empty.getAdapter() != null);
        ((TextView) noTypes.findViewById(R.id.feedback_activity_edit_content)).setText("地图打不开");
        noTypes.findViewById(R.id.feedback_activity_button_feedback).performClick();
        assertEquals("请选择反馈类型", notice(noTypes));
    }

    @Test
    public void messageHistoryNewestFirstUnderDays() {
        Activity history = open(menu(), R.id.main_activity_menu_info_history, HistoryMessageActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.history_msg_activity_recycler_view);
        // Five rows give the eight texts below: each day header yields one text and each message
        // two, so 1 + 2 + 2 + 1 + 2 = 8.
        waitUntil(() -> list.getChildCount() == 5);
        // Yesterday's header is built from the current clock so the expectation holds on any run
        // date; today's header is a fixed word.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(Arrays.asList("今天", "电量 15%", "11:40:00 发出低电量报警", "学校", "07:50:00 发出进入安全岛",
                new SimpleDateFormat("yyyy年MM月dd日").format(yesterday.getTime()), "紧急呼叫", "14:00:00 发出SOS求救"),
                texts(list));
        // Child indexes skip the headers: 1 and 2 are today's two messages, 3 is yesterday's
        // header, 4 is the SOS message.
        assertEquals(R.drawable.battery_lower, icon(list.getChildAt(1)));
        assertEquals(R.drawable.fence_in, icon(list.getChildAt(2)));
        assertEquals(R.drawable.warning_sos, icon(list.getChildAt(4)));
        // Opened with no child (the menu of an account without one): no query is asked.
        assertEquals(null, find(launch(HistoryMessageActivity.class, new Intent()), ProgressDialogFragment.class));
    }

    @Test
    public void topUpRecordsOfThePastYear() {
        Activity payment = open(menu(), R.id.main_activity_menu_pay, PaymentActivity.class);
        RecyclerView list = (RecyclerView) payment.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 1);
        // The expected date is 30 days back, formatted as yyyy-MM-dd the way the row shows it.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -30);
        // The seeded record of 400 days ago is outside the year asked for.
        assertEquals(Arrays.asList("小明", "包月套餐", new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), "优享卡"),
                texts(list));
    }

    @Test
    public void cardTopUpWithPaidCardReloadsRecords() {
        FragmentActivity payment = open(menu(), R.id.main_activity_menu_pay, PaymentActivity.class);
        RecyclerView list = (RecyclerView) payment.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() == 1);
        // This button opens the dialog variant with a card number field, which is asserted
        // visible; the other button hides it.
        payment.findViewById(R.id.yx_card_pay_old).performClick();
        View dialog = shown(payment, YxCardPasswordDialog.class).getView();
        assertTrue(dialog.findViewById(R.id.edit_card_number).isShown());
        ((TextView) dialog.findViewById(R.id.edit_card_number)).setText("YX20160001");
        ((TextView) dialog.findViewById(R.id.edit_card_password)).setText("654321");
        // The card must be marked paid before OK is pressed; an unpaid card is refused, as
        // checksAndRefusals shows.
        server.markCardPaid("YX20160001");
        dialog.findViewById(R.id.ok).performClick();
        // Success shows a toast and reloads the records; the new record is first and dated today.
        waitUntil(() -> "充值成功".equals(toast()) && list.getChildCount() == 2);
        assertEquals(Arrays.asList("小明", "优享卡充值", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "老优享卡"), texts(list.getChildAt(0)));
        // A card known by its password alone.
        payment.findViewById(R.id.yx_card_pay).performClick();
        View byPassword = shown(payment, YxCardPasswordDialog.class).getView();
        ((TextView) byPassword.findViewById(R.id.edit_card_password)).setText("778899");
        server.markCardPaid("778899");
        byPassword.findViewById(R.id.ok).performClick();
        // The adapter's item count is used rather than the laid-out children, so the check does
        // not depend on how many rows fit on screen.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    @Test
    public void offlineMapDownloadsToInstalledAndListsIt() {
        Activity settings = open(menu(), R.id.main_activity_menu_settings, SettingsActivity.class);
        settings.findViewById(R.id.settings_activity_offline_map).performClick();
        // The city list is built with its own controller so the test can later pause and resume
        // it, the lifecycle a real return from the next screen would run.
        ActivityController<DownloadCityListActivity> cities = nextController(settings);
        RecyclerView downloaded = (RecyclerView) cities.get().findViewById(R.id.recycler_view);
        // Only the heading row exists because nothing is downloaded yet.
        waitUntil(() -> downloaded.getChildCount() == 1);
        assertEquals(Arrays.asList("已下载"), texts(downloaded));

        cities.get().findViewById(R.id.toolbar_menu_city_list).performClick();
        // Pausing before moving on lets cities.resume() below replay the return and trigger the
        // list's reload.
        cities.pause();
        OfflineMapActivity offline = next(cities.get());
        ExpandableListView list = (ExpandableListView) offline.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("概要图", "直辖市", "港澳", "广东", "浙江", "四川", "河北"), texts(list));
        assertEquals("石家庄", list.getExpandableListAdapter().getChild(6, 1)); // 河北's first city
        clickRow(list, "直辖市");
        waitUntil(() -> texts(list).contains("北京"));
        // Each city row yields name, size and action, so two headers plus four cities of three
        // texts each make the 14 texts compared.
        assertEquals(Arrays.asList("概要图", "直辖市", "北京", "34.5MB", "下载", "上海", "29.0MB", "下载",
                "天津", "18.0MB", "下载", "重庆", "23.0MB", "下载"), texts(list).subList(0, 14));
        clickRow(list, "北京");
        // The dialog's content lives in its own window, so texts are read from that window's decor
        // view, not from the activity.
        View dialog = shown(offline, DownloadMapInfoDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("友情提示", "流量较大，尽量使用WiFi", "否", "是"), texts(dialog));
        // button2 is pressed to start the download; the steps that follow only happen after it.
        dialog.findViewById(R.id.button2).performClick();
        // Progress is driven by delayed posts, so the clock is advanced step by step through
        // downloading, unzipping and finally installed.
        advanceUntil(() -> texts(list).contains("正在下载50%"));
        advanceUntil(() -> texts(list).contains("正在解压100%"));
        // Indexes 2 to 4 are Beijing's row; index 7 is Shanghai's action, which must still offer a
        // download.
        advanceUntil(() -> texts(list).subList(2, 5).equals(Arrays.asList("北京", "34.5MB", "已安装")));
        assertEquals("下载", texts(list).get(7));

        offline.findViewById(R.id.toolbar_back).performClick();
        // Back finishes the offline map, then the city list is resumed and must show the new
        // download, with its size as 34MB rather than the 34.5MB of the city list.
        assertTrue(offline.isFinishing());
        cities.resume();
        waitUntil(() -> downloaded.getChildCount() == 2);
        assertEquals(Arrays.asList("已下载", "北京", "34MB"), texts(downloaded));
    }

    @Test
    public void downloadQuestionComesBackWhenRebuilt() {
        // Built directly without the menus; setup() takes the activity through create, start and
        // resume.
        ActivityController<OfflineMapActivity> offline = Robolectric.buildActivity(OfflineMapActivity.class).setup();
        ExpandableListView list = (ExpandableListView) offline.get().findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() > 0);
        clickRow(list, "直辖市");
        waitUntil(() -> texts(list).contains("北京"));
        clickRow(list, "北京");
        shown(offline.get(), DownloadMapInfoDialog.class);
        // recreate() destroys and rebuilds the activity; the dialog is looked up again in the new
        // instance from offline.get() and must show the same question.
        offline.recreate();
        View dialog = shown(offline.get(), DownloadMapInfoDialog.class).getDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("友情提示", "流量较大，尽量使用WiFi", "否", "是"), texts(dialog));
    }

    @Test
    public void staticPagesOpen() {
        Activity settings = open(menu(), R.id.main_activity_menu_settings, SettingsActivity.class);
        settings.findViewById(R.id.settings_activity_about_us).performClick();
        Activity about = next(settings);
        assertEquals(AboutActivity.class, about.getClass());
        assertEquals(Arrays.asList("关于我们", "Guardian"), texts(about.getWindow().getDecorView()));

        Activity agreement = launch(AgreementActivity.class, new Intent());
        assertEquals(Arrays.asList("用户协议", "用户协议：使用本应用即表示您同意按本协议使用定位与通讯服务。"),
                texts(agreement.getWindow().getDecorView()));

        Activity charge = launch(ChargeActivity.class, new Intent());
        assertEquals(Arrays.asList("充值", "支付宝充值", "优享卡充值"), texts(charge.getWindow().getDecorView()));
        charge.findViewById(R.id.alipay).performClick();
        // The Alipay entry neither starts another activity nor closes the page.
        assertTrue(shadowOf(charge).getNextStartedActivity() == null && !charge.isFinishing());

        FragmentActivity guide = launch(UserGuideActivity.class, new Intent());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager_user_guide);
        assertEquals(2, pager.getAdapter().getCount());
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // After setCurrentItem the looper is idled so the pager creates the page fragment
            // before page() looks it up by tag.
            pager.setCurrentItem(i);
            idle();
            pages.addAll(texts(page(guide, pager).getView()));
        }
        assertEquals(Arrays.asList("在地图上查看宝贝的位置", "设置安全岛，宝贝进出时提醒您"), pages);
    }

    @Test
    public void welcomePagesCloseOnOk() {
        FragmentActivity welcome = launch(WelcomeActivity.class, new Intent());
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager_welcome);
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            // Each page fragment and its view are created after the page change, so both are
            // awaited before the image is read.
            waitUntil(() -> page(welcome, pager) != null && page(welcome, pager).getView() != null);
            View view = page(welcome, pager).getView();
            assertEquals(R.drawable.login_bg, shadowOf(((ImageView) view.findViewById(R.id.welcome_image))
                    .getDrawable()).getCreatedFromResId());
        }
        assertFalse(welcome.isFinishing());
        // After the loop the current page is the fourth; its OK button finishes the activity.
        page(welcome, pager).getView().findViewById(R.id.welcome_ok).performClick();
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void checksAndRefusals() throws Exception {
        // Another phone of the parent binds a watch with no alarms; it becomes the shown child.
        String ukey = get("/auth/login.json?username=" + USER + "&password=" + PASSWORD)
                .replaceAll(".*\"ukey\":\"([^\"]*)\".*", "$1");
        get("/ward/bind.json?ukey=" + ukey + "&imei=867000000000003&activationCode=100003&nickname=xh");
        Activity main = menu();
        FragmentActivity history = open(main, R.id.main_activity_menu_info_history, HistoryMessageActivity.class);
        assertEquals("没有未读信息", notice(history));

        // Feedback with no text.
        FragmentActivity feedback = open(main, R.id.main_activity_menu_feedback, FeedbackActivity.class);
        RecyclerView grid = (RecyclerView) feedback.findViewById(R.id.feedback_activity_type_recycler_view);
        waitUntil(() -> grid.getChildCount() == 4);
        // Sending with an empty text is refused with a notice even though types are loaded.
        feedback.findViewById(R.id.feedback_activity_button_feedback).performClick();
        assertEquals("请输入反馈内容", notice(feedback));

        // Card dialogs: empty fields, then an unpaid card is refused with the server's message.
        FragmentActivity payment = open(main, R.id.main_activity_menu_pay, PaymentActivity.class);
        RecyclerView records = (RecyclerView) payment.findViewById(R.id.list);
        waitUntil(() -> records.getChildCount() == 1);
        payment.findViewById(R.id.yx_card_pay_old).performClick();
        YxCardPasswordDialog old = shown(payment, YxCardPasswordDialog.class);
        ((TextView) old.getView().findViewById(R.id.edit_card_password)).setText("654321");
        old.getView().findViewById(R.id.ok).performClick();
        assertEquals("请输入优享卡卡号", notice(payment));
        // Dismissing and idling lets the removal finish before the other dialog is opened and
        // looked up.
        old.dismiss();
        idle();
        payment.findViewById(R.id.yx_card_pay).performClick();
        View dialog = shown(payment, YxCardPasswordDialog.class).getView();
        assertFalse(dialog.findViewById(R.id.edit_card_number).isShown());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入优享卡密码", notice(payment));
        ((TextView) dialog.findViewById(R.id.edit_card_password)).setText("111111");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("充值失败：该卡未付款或无效", notice(payment));
        // A refused card leaves the record list at its single row.
        assertEquals(1, records.getChildCount());
    }

    // ---- helpers ----

    /** Logs in and waits until the main screen's menu shows the child. */
    private Activity menu() {
        // The menu name is awaited until it is filled and not the no-nickname placeholder, which
        // marks the child's data as loaded; idle then runs the posts left behind.
        Activity main = logIn(USER, PASSWORD);
        TextView name = (TextView) main.findViewById(R.id.main_activity_menu_username);
        waitUntil(() -> name.getText().length() > 0 && !name.getText().toString().equals("无昵称"));
        idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, int id, Class<? super T> type) {
        from.findViewById(id).performClick();
        Activity next = next(from);
        assertEquals(type, next.getClass());
        return (T) next;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> nextController(Activity from) {
        // A one-slot array lets the lambda store the intent it finds, since lambdas can only
        // capture effectively final locals.
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            // The activity class is resolved from the intent's component and built with that same
            // intent so its extras arrive; a missing class becomes a test failure.
            return Robolectric.buildActivity((Class<T>) Class.forName(started[0].getComponent().getClassName()),
                    started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper's clock forward until the condition holds (delayed posts). */
    private static void advanceUntil(BooleanSupplier condition) {
        // At most 100 steps of 50 ms, that is 5 seconds of looper time, before the final assertion
        // fails with "not reached".
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("not reached", condition.getAsBoolean());
    }

    private static int icon(View row) {
        // getCreatedFromResId identifies which drawable resource the ImageView was given.
        return shadowOf(((ImageView) row.findViewById(R.id.history_msg_icon)).getDrawable()).getCreatedFromResId();
    }

    private static Fragment page(FragmentActivity activity, ViewPager pager) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>"; the lookup
        // returns null while the current page is not created yet.
        return activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    /** A finger tap in the middle of a list's child. */
    private static void tap(View list, View child) {
        // Child left and top are in the list's coordinates, so the centre is computed in the same
        // frame the list's touch events use; down and up 50 ms apart at one point form a tap.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks the shown row of an expandable list whose first text is the given one. */
    private static void clickRow(ExpandableListView list, String text) {
        // Only rows currently on screen are searched; the child index plus the first visible
        // position gives the flat position the click needs, and idle lets the resulting expand or
        // dialog take effect.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            List<String> rowTexts = texts(row);
            if (!rowTexts.isEmpty() && rowTexts.get(0).equals(text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** A request to the backend from another phone of the same parent. */
    private String get(String path) throws Exception {
        // The backend port comes from the backend.port system property, 18080 when unset.
        String url = "http://127.0.0.1:" + Integer.getInteger("backend.port", 18080) + path;
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
