/*
 * Calls PushSettingActivity.sosModeChange on each change of the SOS switch, whether checked or
 * unchecked; the new state b is not forwarded.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.CompoundButton;

/**
 * sos模式点击监听
 * */
final class SosModeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final PushSettingActivity activity;
    SosModeCheckListener(PushSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        activity.sosModeChange();
    }
}
