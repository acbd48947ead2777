/*
 * Binds PushSettingActivity's views after the base class bindings. The silent and SOS toggles each
 * also get a check-change listener holding the activity. It then binds the two silence time text
 * views and sets a click listener on the silent mode setting row. reset clears the four fields
 * after the base reset and leaves the listeners in place.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class PushSettingActivity$$ViewInjector {
    public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.PushSettingActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // One lookup serves both the field and its listener, as the description string says; the
        // SOS toggle below follows the same pattern.
        view = finder.findRequiredView(source, R.id.push_settings_activity_toggle_silent, "field 'toggleButton_silence' and method 'silentModeChange'");
        target.toggleButton_silence = (ToggleButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SilentModeCheckListener(target));
        view = finder.findRequiredView(source, R.id.push_settings_activity_toggle_sos, "field 'toggleButton_sos' and method 'sosModeChange'");
        target.toggleButton_sos = (ToggleButton) view;
        ((CompoundButton) view).setOnCheckedChangeListener(new SosModeCheckListener(target));
        target.textView_silentModeDetails = (TextView) finder.findRequiredView(source, R.id.silent_time2, "field 'textView_silentModeDetails'");
        target.textView_silenceTime = (TextView) finder.findRequiredView(source, R.id.silent_time, "field 'textView_silenceTime'");
        // The row is not kept in a field; only its click listener is set.
        view = finder.findRequiredView(source, R.id.push_settings_activity_layout_silent_mode_setting, "method 'setSilentTime'");
        view.setOnClickListener(new SilentTimeClickListener(target));
    }

    public static void reset(com.dorlevel.cetc_parents.presentation.activity.PushSettingActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.toggleButton_silence = null;
        target.toggleButton_sos = null;
        target.textView_silentModeDetails = null;
        target.textView_silenceTime = null;
    }
}
