/*
 * Builds a day-grouped alarm history list for a RecyclerView. setAlarms sorts the alarms newest
 * first and flattens them into parallel lists of items and view types, putting a day header before
 * the first alarm of each day. A footer row follows them until setNoMoreItems(true) is called.
 * Binding reads the view type per position, picks an icon from the static status-code table and
 * composes a content line from the alarm. setAlarms must run before the list is laid out, since
 * the count and type methods read the built lists.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Alarm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Keyed by the string from Alarm.getAlarmType; any type missing here is bound with the
     * warning_none drawable.
     */
    private static final Map<String, Integer> statusIcons = new HashMap<>();
    /**
     * Color resources keyed by the same alarm type strings as statusIcons.
     */
    private static final Map<String, Integer> statusColors = new HashMap<>();
    static {
        statusIcons.put("0", R.drawable.warning_none);
        statusIcons.put("1", R.drawable.battery_lower);
        statusIcons.put("2", R.drawable.warning_sos);
        statusIcons.put("3", R.drawable.charge_on);
        statusIcons.put("4", R.drawable.charge_off);
        statusIcons.put("5", R.drawable.charge_complete);
        statusIcons.put("6", R.drawable.shutdown);
        statusIcons.put("7", R.drawable.startup);
        statusIcons.put("8", R.drawable.restart);
        statusIcons.put("9", R.drawable.error_gsm);
        statusIcons.put("10", R.drawable.error_gps);
        statusIcons.put("11", R.drawable.sleepy);

        statusIcons.put("101", R.drawable.fence_in);
        statusIcons.put("102", R.drawable.fence_out);

        statusColors.put("0", R.color.normal);
        statusColors.put("1", R.color.charge);
        statusColors.put("2", R.color.charge);
        statusColors.put("3", R.color.normal);
        statusColors.put("4", R.color.charge);
        statusColors.put("5", R.color.arrival);
        statusColors.put("6", R.color.charge);
        statusColors.put("7", R.color.arrival);
        statusColors.put("8", R.color.normal);
        statusColors.put("9", R.color.charge);
        statusColors.put("10", R.color.charge);
        statusColors.put("11", R.color.normal);
        statusColors.put("101", R.color.arrival);
        statusColors.put("102", R.color.charge);
    }

    /**
     * While false, getItemCount adds one position for the footer.
     */
    private boolean noMoreItems;
    private LayoutInflater inflater;
    private Context context;

    /** Mixed positions of time lines and messages, String for timeline time, Alarm for messages. */
    private List<Object> items;

    /** View types of items: 1 for time lines, 16 for messages. */
    private List<Integer> viewTypes;

    public HistoryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Comparing calendar fields instead of millisecond gaps means 23:59 and 00:01 of the next day
     * count as different days.
     */
    private boolean isSameDay(Calendar day1, Calendar day2) {
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
                && day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH)
                && day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
    }

    private void buildItems(List<Alarm> alarms) {
        viewTypes = new ArrayList<>();
        items = new ArrayList<>();
        // Sorts the caller's list in place, newest first, so each day's alarms are contiguous and
        // its header lands just before them.
        Collections.sort(alarms, new AlarmTimeComparator(this));
        // Remembers which header labels have been emitted, so each day gets exactly one header.
        Map<String, Boolean> timeLines = new HashMap<>();
        SimpleDateFormat sdf_timeline = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar today = Calendar.getInstance();
        // Reused for every alarm; setTimeInMillis overwrites it each pass.
        Calendar alarmTime = Calendar.getInstance();
        for (Alarm alarm : alarms) {
            alarmTime.setTimeInMillis(alarm.getCreateTime());
            // Alarms from the current day get the label 今天; others get the date in the yyyy年MM月dd日
            // pattern.
            String timeLine = isSameDay(alarmTime, today) ? "今天" : sdf_timeline.format(alarmTime.getTime());
            // A missing key yields null, which is not Boolean.TRUE, so the header is added. The
            // reference check works because only Boolean.TRUE is stored. For example, two alarms
            // from today give items [今天, alarm, alarm] and types [1, 16, 16].
            if (Boolean.TRUE != timeLines.get(timeLine)) {
                timeLines.put(timeLine, Boolean.TRUE);
                items.add(timeLine);
                viewTypes.add(1);
            }
            items.add(alarm);
            viewTypes.add(16);
        }
    }

    private Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with more still to load give 4 positions, the last being the
        // footer.
        return noMoreItems ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last position is the "more" footer (17).
        return position == items.size() ? 17 : viewTypes.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // createHolder only returns BaseViewHolder subclasses for types 1, 16 and 17, which this
        // cast relies on.
        bindViewHolder((BaseViewHolder) viewHolder, i);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The footer type 17 matches neither branch and binds nothing.
        if (viewType == 1) {
            String timeLine = (String) getItem(position);
            TimelineHolder timelineHolder = (TimelineHolder) holder;
            timelineHolder.textView_timeline.setText(timeLine);
        } else if (viewType == 16) {
            Alarm alarm = (Alarm) getItem(position);
            MessageHolder messageHolder = (MessageHolder) holder;

            Integer iconId = statusIcons.get(alarm.getAlarmType());
            // Null or unknown alarm types fall back to the warning_none icon.
            if (iconId == null) iconId = R.drawable.warning_none;
            messageHolder.imageView_icon.setImageResource(iconId);
            messageHolder.textView_title.setText(alarm.getAlarmParam());
            // An empty or null parameter hides the title entirely instead of leaving it blank.
            if (TextUtils.isEmpty(alarm.getAlarmParam())) {
                messageHolder.textView_title.setVisibility(View.GONE);
            } else {
                messageHolder.textView_title.setVisibility(View.VISIBLE);
            }

            String timeText = "";
            if (alarm.getPosTime() != null) {
                // Only a value with exactly two space-separated parts is used, and only the part
                // after the space is kept, followed by a space. Any other shape leaves timeText
                // empty.
                String[] tokens = alarm.getPosTime().split(" ");
                if (tokens.length == 2) {
                    timeText = tokens[1] + " ";
                }
            }
            // The line reads as the time, then 发出, then the type description; with no usable time
            // it starts with 发出.
            String content = timeText + "发出" + alarm.getAlarmTypeDesc();
            messageHolder.textView_content.setText(content);
        }
    }

    public void setAlarms(List<Alarm> alarms) {
        // Rebuilds both lists from scratch and sends no change notification; setNoMoreItems is
        // what calls notifyDataSetChanged.
        buildItems(alarms);
    }

    public void setNoMoreItems(boolean noMoreItems) {
        this.noMoreItems = noMoreItems;
        notifyDataSetChanged();
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new TimelineHolder(inflater.inflate(R.layout.history_msg_timeline, viewGroup, false));
        } else if (viewType == 16) {
            return new MessageHolder(inflater.inflate(R.layout.history_msg_content, viewGroup, false));
        } else if (viewType == 17) {
            return new FooterHolder(inflater.inflate(R.layout.footer_more, viewGroup, false));
        }
        // Any other view type yields null.
        return null;
    }
}
