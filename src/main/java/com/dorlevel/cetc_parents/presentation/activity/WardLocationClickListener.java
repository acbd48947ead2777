/*
 * Sends each debounced click to MainActivity.queryWardLocation(). The ButterKnife base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WardLocationClickListener extends DebouncingOnClickListener {
    final MainActivity activity;

    WardLocationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.queryWardLocation();
    }
}
