/*
 * Sends each debounced click to InputCodeActivity.scan(). The ButterKnife base class drops repeat
 * clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class InputScanClickListener extends DebouncingOnClickListener {
    final InputCodeActivity activity;

    InputScanClickListener(InputCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.scan();
    }
}
