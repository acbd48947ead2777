/*
 * Debounced click listener that calls the ward details activity's save(); rapid repeat taps are
 * ignored by the base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WardSaveClickListener extends DebouncingOnClickListener {
    final WardDetailsActivity activity;

    WardSaveClickListener(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.save();
    }
}
