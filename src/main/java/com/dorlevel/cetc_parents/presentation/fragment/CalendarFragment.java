/*
 * A full-screen dialog that shows one Sunday-to-Saturday week under a month title, where each day
 * is enabled only if track records exist for it. onActivityCreated copies the passed calendar into
 * displayedDate and selectedDate and calls refreshMonth. refreshMonth labels the seven day views
 * and checks the selected day, then either uses the records cached in eventsByMonth or calls
 * loadTracks, which sends a month query with a progress dialog through CalendarMonthCallback. The
 * week and month buttons move displayedDate and refresh again. Tapping an enabled day reports its
 * date to a host that implements CalendarDateListener, and any day tap closes the dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.LocationService;
import com.dorlevel.cetc_parents.domain.http.request.QueryStatusRequest;
import com.dorlevel.cetc_parents.domain.http.response.TrackStatusListResponse;
import com.dorlevel.cetc_parents.domain.model.TrackStatus;
import com.dorlevel.cetc_parents.message.ArgsBuilder;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.activity.TrackActivity;
import com.dorlevel.cetc_parents.presentation.widget.WeekdayView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarFragment extends DialogFragment {

    /**
     * Keyed by month ("yyyy-MM") and kept while this calendar lives, so each month of this child is
     * asked once.
     */
    public final HashMap<String, List<TrackStatus>> eventsByMonth = new HashMap<String, List<TrackStatus>>();
    /**
     * Sunday first: a view's index plus one equals its Calendar.DAY_OF_WEEK value.
     */
    @InjectViews({R.id.weekday1, R.id.weekday2, R.id.weekday3,
            R.id.weekday4, R.id.weekday5, R.id.weekday6, R.id.weekday7})
    List<WeekdayView> weekdayViews;
    @InjectView(R.id.month)
    TextView textView_month;
    /**
     * Used only to mark the checked day. Paging never changes it.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Holds the callback of the latest month query.
     */
    BaseCallback<TrackStatusListResponse> trackCallback;

    /**
     * Index 0 is unused because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the
     * value can index this array directly.
     */
    private static final String[] WEEKDAY_NAMES = new String[] {null,
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Any day of the shown week. Its time of day is carried into the date reported by onDayClick.
     */
    Calendar displayedDate = Calendar.getInstance();

    /**
     * The calendar is stored under "arg_calendar", which onActivityCreated reads back.
     */
    public static CalendarFragment newInstance(Calendar selectedDate) {
        ArgsBuilder builder = new ArgsBuilder().put("arg_calendar", selectedDate);
        return builder.attachTo(new CalendarFragment());
    }

    /**
     * Compares year, month and day only, so differing times of day still count as the same day.
     */
    private boolean isSameDay(Calendar src, Calendar dst) {
        return (src.get(Calendar.YEAR) == dst.get(Calendar.YEAR)) && (src.get(Calendar.MONTH) == dst.get(Calendar.MONTH))
                && (src.get(Calendar.DAY_OF_MONTH) == dst.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The host must be a TrackActivity, because the cast throws otherwise. The month argument is
     * the same "yyyy-MM" text that is used as the cache key.
     */
    private void loadTracks(String month) {
        TrackActivity trackActivity = (TrackActivity) getActivity();
        String imeiKey = trackActivity.getImei();

        // With no IMEI, only a toast is shown. The month stays uncached, so the next refresh of
        // that month tries the query again.
        if (TextUtils.isEmpty(imeiKey)) {
            ToastUtil.makeToast(getActivity(), "没有IMEI号，无法查询轨迹信息").show();
            return;
        }
        final ProgressDialogFragment progress = ProgressDialogFragment.newInstance("正在获取轨迹数据...");
        progress.setCancelListener(new CalendarCancelListener(this));
        progress.showDialog(getFragmentManager());
        QueryStatusRequest request = new QueryStatusRequest();
        request.setAuthKey(trackActivity.getUserToken());
        request.setDate(month);
        request.setImei(imeiKey);
        trackCallback = new CalendarMonthCallback(this, progress);
        new LocationService().queryStatus(request, trackCallback);
    }

    /**
     * The month title, the day views and the cache key all derive from displayedDate.
     */
    private void refreshMonth() {
        final int thisYear = displayedDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added for display and for the key.
        final int thisMonth = displayedDate.get(Calendar.MONTH) + 1;
        final int today = displayedDate.get(Calendar.DAY_OF_MONTH);

        textView_month.setText(String.format("%1$s年%2$s月", thisYear, thisMonth, today));
        Calendar iterator = Calendar.getInstance();
        iterator.setTimeInMillis(displayedDate.getTimeInMillis());
        // Moves the date back to the Sunday of its week. For a Wednesday the 3rd, DAY_OF_WEEK is
        // 4, so 3 - 4 + 1 = 0, and the lenient Calendar rolls day 0 to the last day of the
        // previous month.
        iterator.set(Calendar.DAY_OF_MONTH, displayedDate.get(Calendar.DAY_OF_MONTH) - displayedDate.get(Calendar.DAY_OF_WEEK) + 1);
        for (final WeekdayView view : weekdayViews) {
            view.setDayInfo(iterator.get(Calendar.DAY_OF_MONTH), WEEKDAY_NAMES[iterator.get(Calendar.DAY_OF_WEEK)]);
            if (isSameDay(iterator, selectedDate)) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            iterator.add(Calendar.DATE, 1);
        }

        // The key is zero-padded, so month 3 becomes "03". Only the displayed date's own month is
        // checked, even when the week runs into a neighbouring month.
        List<TrackStatus> trackStatuses = eventsByMonth.get(String.format("%04d-%02d", thisYear, thisMonth));
        if (trackStatuses == null) {
            loadTracks(String.format("%04d-%02d", thisYear, thisMonth));
        } else {
            updateDayStates();
        }
    }

    /**
     * A view is enabled only when a cached record of its own month has the same day of month. Views
     * with no match, an empty list or no cached month are disabled.
     */
    final void updateDayStates() {
        // Each view is compared with the records of the month its own day belongs to. The
        // displayed month only decides whether any lookup is done at all.
        final int selectedYear = displayedDate.get(Calendar.YEAR);
        final int selectedMonth = displayedDate.get(Calendar.MONTH) + 1;

        final List<TrackStatus> trackStatuses = eventsByMonth.get(String.format("%04d-%02d", selectedYear, selectedMonth));
        if (trackStatuses != null) {
            // The Sunday of the shown week; a day of the neighbouring month uses that month's records.
            final Calendar date = (Calendar) displayedDate.clone();
            date.add(Calendar.DATE, 1 - date.get(Calendar.DAY_OF_WEEK));
            for (final WeekdayView view : weekdayViews) {
                // "%tY-%<tm" builds the same yyyy-MM key as above, and %< reuses the date argument
                // for the month.
                final List<TrackStatus> records = eventsByMonth.get(String.format("%tY-%<tm", date));
                // The date is advanced before matching, so the next view reads the key for the
                // following day.
                date.add(Calendar.DATE, 1);
                if (records != null && !records.isEmpty()) {
                    boolean isMatched = false;
                    for (TrackStatus trackStatus : records) {
                        String[] splits = trackStatus.getStatusDate().split("-");// 0000-00-00类型的格式
                        // The third dash-separated part is the day. A value such as "05" parses to
                        // 5 and can then equal view.getDay().
                        int day = Integer.valueOf(splits[2]);
                        if (view.getDay() == day) {
                            isMatched = true;
                            break;
                        }
                    }
                    if (isMatched) {
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                } else {
                    view.setEnabled(false);
                }
            }
        } else {
            // If the displayed month is not cached yet, every day stays disabled and cannot be
            // picked while its records load.
            for (final WeekdayView view : weekdayViews) {
                view.setEnabled(false);
            }
        }
    }

    @OnClick(R.id.next_month)
    void nextMonth() {
        // Adding a month clamps the day to the new month's length, for example the 31st becomes
        // the 30th. Setting day 1 afterwards shows the week that contains the 1st.
        displayedDate.add(Calendar.MONTH, 1);
        displayedDate.set(Calendar.DAY_OF_MONTH, 1);
        refreshMonth();
    }

    @OnClick(R.id.next_week)
    void nextWeek() {
        // A week step can cross into another month. The cache key then changes and may trigger a
        // new load.
        displayedDate.add(Calendar.DATE, 7);
        refreshMonth();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle argument = getArguments();
        // Without an argument, both dates keep the time at which the fragment was created.
        if (argument != null) {
            Calendar cal = (Calendar) argument.getSerializable("arg_calendar");
            if (cal != null) {
                displayedDate.setTimeInMillis(cal.getTimeInMillis());
                selectedDate.setTimeInMillis(cal.getTimeInMillis());
            }
        }
        // Views are injected in onViewCreated, which runs before this method, so textView_month
        // and weekdayViews are already set here.
        refreshMonth();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendar, container,
                false);
    }

    @OnClick({R.id.weekday1, R.id.weekday2, R.id.weekday3,
            R.id.weekday4, R.id.weekday5, R.id.weekday6, R.id.weekday7})
    void onDayClick(WeekdayView v) {
        // A disabled day, or a host that does not implement CalendarDateListener, gives no
        // callback. The dialog still closes.
        boolean validCallback = v.isEnabled() && getActivity() instanceof CalendarDateListener;
        if (validCallback) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(displayedDate.getTimeInMillis());
            // Time of day comes from displayedDate; the date is the view's place in the week from
            // Sunday, so a day of the neighbouring month keeps that month.
            date.add(Calendar.DATE, weekdayViews.indexOf(v) + 1 - date.get(Calendar.DAY_OF_WEEK));
            ((CalendarDateListener)getActivity()).onDate(date);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @OnClick({R.id.out, R.id.out2})
    void out() {
        dismiss();
    }

    @OnClick(R.id.prev_month)
    void prevMonth() {
        // Mirrors nextMonth: it steps back one month and then goes to the week that contains the
        // 1st.
        displayedDate.add(Calendar.MONTH, -1);
        displayedDate.set(Calendar.DAY_OF_MONTH, 1);
        refreshMonth();
    }

    @OnClick(R.id.prev_week)
    void prevWeek() {
        displayedDate.add(Calendar.DATE, -7);
        refreshMonth();
    }
}
