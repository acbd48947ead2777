/*
 * Passes a debounced click on the push-setting view to SettingsActivity.changePushSetting; the
 * ButterKnife base class drops quick repeat taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PushSettingClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    PushSettingClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.changePushSetting();
    }
}
