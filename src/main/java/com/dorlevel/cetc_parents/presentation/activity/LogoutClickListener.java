/*
 * Sends a debounced click on the logout view to SettingsActivity.logout; the ButterKnife base
 * class drops quick repeat taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LogoutClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    LogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.logout();
    }
}
