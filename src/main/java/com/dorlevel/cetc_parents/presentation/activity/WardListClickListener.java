/*
 * Sends each debounced click to MainActivity.showWardList(). The ButterKnife base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WardListClickListener extends DebouncingOnClickListener {
    final MainActivity activity;

    WardListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.showWardList();
    }
}
