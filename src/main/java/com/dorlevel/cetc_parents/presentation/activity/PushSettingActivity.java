/*
 * Edits push settings kept in default SharedPreferences: a silent mode flag, an SOS flag and a
 * silence range, which is 22:00 to 06:00 when nothing is stored. The four hour and minute fields
 * hold the current range and are shared by the toggle handler, the picker and saving. onCreate
 * loads and shows everything. Switching silent mode stores the flag and sends JPush either the
 * range or zeros. The picker's choice comes back through onTimeRangeSelected, which rejects ranges
 * that isTooClose flags and otherwise shows and saves the new one.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.fragment.DoubleTimePicker;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.TimeRangeListener;

public class PushSettingActivity extends BaseActivity implements TimeRangeListener {

    @InjectView(R.id.silent_time)
    TextView textView_silenceTime;
    @InjectView(R.id.silent_time2)
    TextView textView_silentModeDetails;
    @InjectView(R.id.push_settings_activity_toggle_silent)
    ToggleButton toggleButton_silence;
    @InjectView(R.id.push_settings_activity_toggle_sos)
    ToggleButton toggleButton_sos;

    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * The range runs overnight, so start must be later than end. Returns true when the start hour
     * is not past the end hour, or is exactly one hour past with equal minutes. 22:00 to 06:00
     * gives 16 and passes; 07:00 to 06:00 and 01:00 to 05:00 are rejected; 07:30 to 06:00 passes.
     */
    private boolean isTooClose(int startHour, int startMinute, int endHour, int endMinute) {
        if (startHour - endHour < 1) {
            return true;
        }
        if (startHour - endHour == 1 && startMinute == endMinute) {
            return true;
        }
        return false;
    }

    private void loadSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startHour = preferences.getInt("silence_time_start_hour", 22);
        startMinute = preferences.getInt("silence_time_start_minute", 0);
        endHour = preferences.getInt("silence_time_end_hour", 6);
        endMinute = preferences.getInt("silence_time_end_minute", 0);
    }

    private void refreshViews() {
        loadSettings();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        toggleButton_silence.setChecked(preferences.getBoolean("setting_silence_mode", false));
        toggleButton_sos.setChecked(preferences.getBoolean("setting_sos_mode", false));
        textView_silenceTime.setText(Html.fromHtml(getString(R.string.silence_time, startHour, startMinute, endHour, endMinute)));
        textView_silentModeDetails.setText(Html.fromHtml(getString(R.string.silent_mode_details, startHour, startMinute, endHour, endMinute)));
    }

    private void saveSettings() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("silence_time_start_hour", startHour);
        editor.putInt("silence_time_start_minute", startMinute);
        editor.putInt("silence_time_end_hour", endHour);
        editor.putInt("silence_time_end_minute", endMinute);
        // apply writes asynchronously, and the fields already hold the new values, so nothing here
        // waits for it.
        editor.apply();
        // The range goes to JPushInterface.setSilenceTime only while silent mode is checked.
        // Otherwise it is just stored.
        if (toggleButton_silence.isChecked()) {
            JPushInterface.setSilenceTime(this, startHour, startMinute, endHour, endMinute);
        }
    }

    @OnCheckedChanged(R.id.push_settings_activity_toggle_silent)
    void silentModeChange() {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("setting_silence_mode", toggleButton_silence.isChecked()).apply();
        if (toggleButton_silence.isChecked()) {
            JPushInterface.setSilenceTime(this, startHour, startMinute, endHour, endMinute);
        } else {
            // Turning silent mode off passes all zeros, while the stored range stays in
            // preferences for when it is turned back on.
            JPushInterface.setSilenceTime(this, 0, 0, 0, 0);
        }
    }

    @OnCheckedChanged(R.id.push_settings_activity_toggle_sos)
    void sosModeChange() {
        // Only stored here; the flag is read back in refreshViews.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("setting_sos_mode", toggleButton_sos.isChecked()).apply();
    }

    @OnClick(R.id.push_settings_activity_layout_silent_mode_setting)
    void setSilentTime() {
        // Opens the picker on the current range; the activity implements TimeRangeListener to take
        // the result.
        DoubleTimePicker.newInstance(startHour, startMinute, endHour, endMinute).show(getSupportFragmentManager(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_settings);
        refreshViews();
    }

    @Override
    public void onTimeRangeSelected(int startHour, int startMinute, int endHour, int endMinute) {
        // A rejected range leaves the fields, the text and the preferences as they were.
        if (isTooClose(startHour, startMinute, endHour, endMinute)) {
            NoticeDialog.newInstance("开始时间比结束时间至少要晚1小时30分，设置才会生效").showIn(getSupportFragmentManager());
        } else {
            // Fields are set and the texts redrawn directly rather than through refreshViews,
            // whose loadSettings would reload the old stored range before saveSettings writes the
            // new one.
            this.startHour = startHour;
            this.startMinute = startMinute;
            this.endHour = endHour;
            this.endMinute = endMinute;
            textView_silenceTime.setText(Html.fromHtml(getString(R.string.silence_time, this.startHour, this.startMinute,
                    this.endHour, this.endMinute)));
            textView_silentModeDetails.setText(Html.fromHtml(getString(R.string.silent_mode_details, this.startHour,
                    this.startMinute, this.endHour, this.endMinute)));
            saveSettings();
        }
    }
}
