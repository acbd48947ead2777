/*
 * Sends each debounced click to InputCodeActivity.confirm(). The ButterKnife base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InputConfirmClickListener extends DebouncingOnClickListener {
    final InputCodeActivity activity;

    InputConfirmClickListener(InputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm();
    }
}
