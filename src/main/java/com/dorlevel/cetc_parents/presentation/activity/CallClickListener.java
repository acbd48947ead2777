/*
 * Sends each debounced click on its view to MainActivity.call(). The ButterKnife base class drops
 * repeat clicks that come in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CallClickListener extends DebouncingOnClickListener {
    final MainActivity activity;

    CallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.call();
    }
}
