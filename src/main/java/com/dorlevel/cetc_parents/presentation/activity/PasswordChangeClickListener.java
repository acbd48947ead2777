/*
 * Forwards a debounced click on the password-change view to SettingsActivity.startPasswordChange;
 * quick repeat taps are filtered by the ButterKnife base.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PasswordChangeClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    PasswordChangeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startPasswordChange();
    }
}
