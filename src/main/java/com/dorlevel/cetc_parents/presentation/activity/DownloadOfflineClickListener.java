/*
 * Debounced click listener that forwards each accepted click to the download city list activity's
 * offlineCityList(); rapid repeat clicks are dropped by the base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DownloadOfflineClickListener extends DebouncingOnClickListener {
    DownloadOfflineClickListener(DownloadCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.offlineCityList();
    }

    final DownloadCityListActivity activity;
}
