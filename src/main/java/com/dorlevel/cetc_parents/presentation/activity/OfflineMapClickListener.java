/*
 * Forwards a debounced click on the offline-map view to SettingsActivity.startOfflineMap; the
 * ButterKnife base class filters quick repeat taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class OfflineMapClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    OfflineMapClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startOfflineMap();
    }
}
