/*
 * Forwards a debounced click on its view to SettingsActivity.aboutUs, so the settings screen
 * carries out the action.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AboutUsClickListener extends DebouncingOnClickListener {
    final SettingsActivity activity;

    AboutUsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.aboutUs();
    }
}
