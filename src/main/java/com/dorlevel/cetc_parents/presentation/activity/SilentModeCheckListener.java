/*
 * Calls PushSettingActivity.silentModeChange on every change of the silent-mode switch; the new
 * checked value b is not passed on, and silentModeChange takes no argument.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.CompoundButton;

/**
 * 静音模式点击监听
 * */
final class SilentModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PushSettingActivity activity;
    SilentModeCheckListener(PushSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.silentModeChange();
    }
}
