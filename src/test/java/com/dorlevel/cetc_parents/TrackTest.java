/*
 * Tests the track replay screen: each test reaches TrackActivity from the main screen, or launches
 * it with an edited intent, then inspects the AMap of its MapView, meaning markers, polylines,
 * camera target and shown info window, together with the track panel under the map. Choosing
 * another day goes through CalendarFragment, whose week row is the seven WeekdayView cells listed
 * in WEEKDAYS; helpers click and then call settled so results are in place before asserting. Dates
 * are computed from the current clock, so every expectation follows the day the test runs.
 */
package com.dorlevel.cetc_parents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.SeekBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.dorlevel.cetc_parents.domain.model.TrackStatus;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.activity.TrackActivity;
import com.dorlevel.cetc_parents.presentation.fragment.CalendarFragment;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import com.dorlevel.cetc_parents.presentation.widget.WeekdayView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Track replay (TrackActivity from the main screen's history button) and picking another day
 * (CalendarFragment). The backend has the child's positions today at 07:30, 08:00, 12:00 and 17:00,
 * yesterday and a week ago.
 */
public class TrackTest extends AppTest {
    /**
     * Ids of the seven cells of the calendar's week row; day() and assertNoDayEnabled scan all of
     * them.
     */
    private static final int[] WEEKDAYS = {R.id.weekday1, R.id.weekday2, R.id.weekday3,
            R.id.weekday4, R.id.weekday5, R.id.weekday6, R.id.weekday7};

    private static TrackActivity openTrack(Activity main) {
        main.findViewById(R.id.nav_bar_history).performClick();
        TrackActivity track = next(main);
        settled(track);
        return track;
    }

    private static AMap map(TrackActivity track) {
        return ((MapView) track.findViewById(R.id.track_activity_map_view)).getMap();
    }

    private static <T> List<T> overlays(TrackActivity track, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Filters the map's overlays by type, keeping their order; a Marker taken from here serves
        // later as a sample to detect whether the map was redrawn.
        for (Object o : map(track).getOverlays()) {
            if (type.isInstance(o)) {
                found.add(type.cast(o));
            }
        }
        return found;
    }

    /** Checks the selected point: info window time (unless null), camera and the track panel. */
    private static void assertPoint(TrackActivity track, String time, double lat, double lng,
                                    String title, String content) {
        // A null time skips the info window check; the panel and camera are still checked.
        if (time != null) {
            assertEquals("时间：" + time, text(map(track).getShownInfoWindow(), R.id.time));
        }
        LatLng camera = map(track).getCameraPosition().target;
        // Camera coordinates are compared within 1e-4 degrees.
        assertEquals(lat, camera.latitude, 1e-4);
        assertEquals(lng, camera.longitude, 1e-4);
        assertTrue(track.findViewById(R.id.track_info).isShown());
        assertEquals(title, text(track, R.id.title));
        assertEquals(content, text(track, R.id.content));
    }

    private static CalendarFragment openCalendar(TrackActivity track) {
        track.findViewById(R.id.toolbar_title).performClick();
        CalendarFragment calendar = shown(track, CalendarFragment.class);
        settled(track);
        return calendar;
    }

    private static void click(CalendarFragment calendar, int id) {
        click(calendar.getView().findViewById(id));
        settled(calendar.getActivity());
    }

    /** The shown day of the month, or null when the week row doesn't show it. */
    private static WeekdayView day(CalendarFragment calendar, int dayOfMonth) {
        for (int id : WEEKDAYS) {
            WeekdayView view = (WeekdayView) calendar.getView().findViewById(id);
            // The first cell with the day number wins; seven consecutive days never repeat a day
            // of month, even across two months, so the match is unique.
            if (view.getDay() == dayOfMonth) {
                return view;
            }
        }
        return null;
    }

    /** The calendar's month label for a date. */
    private static String month(Calendar date) {
        // Calendar.MONTH counts from 0, so one is added: January gives month 1.
        return String.format("%d年%d月", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1);
    }

    private static Calendar daysAgo(int days) {
        Calendar date = Calendar.getInstance();
        // A negative argument moves forward in time: daysAgo(-7) is a week ahead.
        date.add(Calendar.DATE, -days);
        return date;
    }

    @Test
    public void replaysTodaysTrack() {
        TrackActivity track = openTrack(mainScreen());
        assertEquals("今天", text(track, R.id.toolbar_title));
        assertTrue(ShadowToast.showedCustomToast("查询成功", R.id.message));
        // Four points give four markers, and three polylines join the consecutive pairs.
        assertEquals(4, overlays(track, Marker.class).size());
        assertEquals(3, overlays(track, Polyline.class).size());

        // The first point: its info window with time, position and (once geocoded) address.
        assertPoint(track, "07:30", 39.9158, 116.4048, "", "");
        View window = map(track).getShownInfoWindow();
        assertEquals("经度：116.4048\t纬度：39.9158", text(window, R.id.latLon));
        // The address field fills in after the window opens, so it is awaited until it reads as
        // the point's coordinates.
        waitUntil(() -> text(map(track).getShownInfoWindow(), R.id.addr).matches("39\\.91\\d+, 116\\.40\\d+"));

        click(track.findViewById(R.id.next_info));
        assertPoint(track, "08:00", 39.9125, 116.4030, "到达安全岛", "学校");
        click(track.findViewById(R.id.prev_info));
        assertPoint(track, "07:30", 39.9158, 116.4048, "", "");

        SeekBar seekBar = (SeekBar) track.findViewById(R.id.quick_nav);
        assertTrue(seekBar.isShown());
        // The seek bar's range 0..3 indexes the four points; setting the progress jumps straight
        // to that point.
        assertEquals(3, seekBar.getMax());
        seekBar.setProgress(3);
        assertPoint(track, "17:00", 39.9160, 116.4050, "离开安全岛", "学校");
        seekBar.setProgress(2);
        assertPoint(track, "12:00", 39.9101, 116.4002, "开始充电", "电量 20%");
    }

    @Test
    public void asksTodaysTrackAgainEvery30Seconds() {
        TrackActivity track = openTrack(mainScreen());
        for (int round = 0; round < 2; round++) {
            Marker before = overlays(track, Marker.class).get(0);
            // After 29 seconds the same marker object is still shown; one more second reaches 30
            // seconds, the track is fetched again and the markers are replaced, and the second
            // round shows that it repeats, each time returning to the first point.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertTrue(map(track).getOverlays().contains(before));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            waitUntil(() -> !map(track).getOverlays().contains(before));
            assertEquals(4, overlays(track, Marker.class).size());
            assertPoint(track, "07:30", 39.9158, 116.4048, "", "");
        }
    }

    @Test
    public void picksAnotherDay() {
        TrackActivity track = openTrack(mainScreen());
        CalendarFragment calendar = openCalendar(track);
        Calendar today = Calendar.getInstance();
        assertEquals(month(today), text(calendar.getView(), R.id.month));
        WeekdayView todayView = day(calendar, today.get(Calendar.DAY_OF_MONTH));
        assertTrue(todayView.isEnabled());
        assertTrue(((CheckedTextView) todayView.findViewById(R.id.day)).isChecked());

        // The week before holds the day a week ago, which has a point.
        click(calendar, R.id.prev_week);
        Calendar weekAgo = daysAgo(7);
        WeekdayView weekAgoView = day(calendar, weekAgo.get(Calendar.DAY_OF_MONTH));
        assertTrue(weekAgoView.isEnabled());
        weekAgoView.performClick();
        settled(track);
        assertFalse(calendar.isAdded());
        assertEquals(String.format("%d月%d日", weekAgo.get(Calendar.MONTH) + 1, weekAgo.get(Calendar.DAY_OF_MONTH)),
                text(track, R.id.toolbar_title));
        // That day has a single point; its time is not checked.
        assertEquals(1, overlays(track, Marker.class).size());
        assertPoint(track, null, 39.9087, 116.3975, "", "");

        // The today button only appears while another day is shown and hides again once today is
        // back.
        View todayButton = track.findViewById(R.id.toolbar_menu_today);
        assertTrue(todayButton.isShown());
        todayButton.performClick();
        settled(track);
        assertEquals("今天", text(track, R.id.toolbar_title));
        assertFalse(todayButton.isShown());
        assertEquals(4, overlays(track, Marker.class).size());
    }

    @Test
    public void calendarEnablesOnlyDaysWithData() {
        TrackActivity track = openTrack(mainScreen());
        CalendarFragment calendar = openCalendar(track);
        // A day of this week with no point is disabled; picking it only closes the calendar.
        List<Integer> withData = Arrays.asList(daysAgo(0).get(Calendar.DAY_OF_MONTH),
                daysAgo(1).get(Calendar.DAY_OF_MONTH), daysAgo(7).get(Calendar.DAY_OF_MONTH));
        // Keeps the last cell whose day has no data; with at most three days with data, several of
        // the seven cells qualify.
        WeekdayView empty = null;
        for (int id : WEEKDAYS) {
            WeekdayView view = (WeekdayView) calendar.getView().findViewById(id);
            if (!withData.contains(view.getDay())) {
                empty = view;
            }
        }
        assertFalse(empty.isEnabled());
        Marker shown = overlays(track, Marker.class).get(0);
        empty.performClick();
        waitUntil(() -> !calendar.isAdded());
        assertEquals("今天", text(track, R.id.toolbar_title));
        // The same marker object still being on the map shows that the disabled day caused no
        // reload.
        assertTrue(map(track).getOverlays().contains(shown));

        // Nothing ahead has data: next week and next month are all disabled; previous month goes back.
        CalendarFragment again = openCalendar(track);
        // After next_week the shown week is a week ahead, so the expected month labels are
        // computed from daysAgo(-7): one month later for next_month, then that week's own month
        // after prev_month.
        click(again, R.id.next_week);
        assertNoDayEnabled(again);
        click(again, R.id.next_month);
        Calendar nextMonth = daysAgo(-7);
        nextMonth.add(Calendar.MONTH, 1);
        assertEquals(month(nextMonth), text(again.getView(), R.id.month));
        assertNoDayEnabled(again);
        click(again, R.id.prev_month);
        Calendar weekAhead = daysAgo(-7);
        assertEquals(month(weekAhead), text(again.getView(), R.id.month));
    }

    @Test
    public void weekOfTwoMonthsUsesEachMonthsDays() {
        TrackActivity track = openTrack(mainScreen());
        CalendarFragment calendar = openCalendar(track);
        // A month ahead numbered below 10 whose 1st is no Sunday: its first week ends the month before.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Moves month by month from the current month's 1st until a month with index 8 or below
        // (January to September) starts on a day other than Sunday, so its first week row begins
        // in the month before.
        do {
            first.add(Calendar.MONTH, 1);
        } while (first.get(Calendar.MONTH) > 8 || first.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        Calendar last = (Calendar) first.clone();
        // The day before the 1st is the last day of the previous month, which falls in the same
        // week row.
        last.add(Calendar.DATE, -1);
        // Days the server lacks, cached as if loaded: shown without asking again.
        for (Calendar day : Arrays.asList(first, last)) {
            // Cache keys are year-month strings such as four-digit year, dash, two-digit month;
            // each holds one TrackStatus whose statsDate is that day in yyyy-MM-dd form, parsed by
            // Gson from a lenient JSON literal.
            calendar.eventsByMonth.put(String.format("%tY-%<tm", day), Arrays.asList(
                    new Gson().fromJson("{statsDate:'" + String.format("%tF", day) + "'}", TrackStatus.class)));
        }
        // next_month is clicked until the label shows the chosen month.
        while (!month(first).equals(text(calendar.getView(), R.id.month))) {
            click(calendar, R.id.next_month);
        }
        // Both days are enabled from the cached entries of their own months; picking the previous
        // month's day titles the track with that month.
        assertTrue(day(calendar, 1).isEnabled());
        WeekdayView lastView = day(calendar, last.get(Calendar.DAY_OF_MONTH));
        assertTrue(lastView.isEnabled());
        lastView.performClick();
        settled(track);
        assertEquals(String.format("%d月%d日", last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH)),
                text(track, R.id.toolbar_title));
    }

    private static void assertNoDayEnabled(CalendarFragment calendar) {
        for (int id : WEEKDAYS) {
            assertFalse(calendar.getView().findViewById(id).isEnabled());
        }
    }

    @Test
    public void refusedQueryEmptyImeiAndNoNetwork() {
        Activity main = mainScreen();
        main.findViewById(R.id.nav_bar_history).performClick();
        // The started intent is caught before launch so its ward can be given id "0" and an empty
        // IMEI.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A child the server doesn't know, with no IMEI: the server refuses its track and the
        // calendar asks nothing.
        Ward ward = intent.getParcelableExtra("extra_ward");
        // setId and setImei are chained, each returning the ward that is put back into the intent.
        intent.putExtra("extra_ward", ward.setId("0").setImei(""));
        TrackActivity track = launch(TrackActivity.class, intent);
        settled(track);
        assertEquals("没有查询到轨迹信息", notice(track));
        assertTrue(overlays(track, Marker.class).isEmpty());
        track.findViewById(R.id.toolbar_title).performClick();
        waitUntil(() -> ShadowToast.showedCustomToast("没有IMEI号，无法查询轨迹信息", R.id.message));
        // No progress dialog being present shows that the calendar sent no query for a ward
        // without an IMEI.
        assertNull(find(track, ProgressDialogFragment.class));

        // The server can't be reached.
        server.stop();
        // With the server stopped, opening the track again from the same main screen reports the
        // network notice.
        TrackActivity offline = openTrack(main);
        assertEquals("请检查网络", notice(offline));
    }
}
