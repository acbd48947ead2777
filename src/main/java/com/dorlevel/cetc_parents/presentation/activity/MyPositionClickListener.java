/*
 * Sends each debounced click to MainActivity.searchMyPosition(). The ButterKnife base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MyPositionClickListener extends DebouncingOnClickListener {
    final MainActivity activity;

    MyPositionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.searchMyPosition();
    }
}
