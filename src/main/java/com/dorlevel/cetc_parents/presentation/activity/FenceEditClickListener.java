/*
 * Debounced click listener that calls the fence activity's edit(); rapid repeat taps are ignored
 * by the base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceEditClickListener extends DebouncingOnClickListener {
    FenceEditClickListener(FenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.edit();
    }

    final FenceActivity activity;
}
