/*
 * Reacts to any checked-state change of the bound button by calling
 * SettingsActivity.pushSettingChange; neither the button nor the new checked value is passed on.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.CompoundButton;

final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity activity;

    SettingsCheckedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.pushSettingChange();
    }
}
