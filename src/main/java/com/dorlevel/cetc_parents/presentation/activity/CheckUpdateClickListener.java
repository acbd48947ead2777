/*
 * Routes a debounced click on the check-update view to SettingsActivity.checkUpdate; the
 * ButterKnife base class filters quick repeat taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CheckUpdateClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    CheckUpdateClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.checkUpdate();
    }
}
