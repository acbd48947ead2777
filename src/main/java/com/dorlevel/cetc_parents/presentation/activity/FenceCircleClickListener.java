/*
 * Debounced click listener that calls the fence activity's selectCircle(); clicks arriving too
 * soon after an accepted one are dropped.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FenceCircleClickListener extends DebouncingOnClickListener {
    FenceCircleClickListener(FenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectCircle();
    }

    final FenceActivity activity;
}
