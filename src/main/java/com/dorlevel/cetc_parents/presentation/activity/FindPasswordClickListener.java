/*
 * Sends each debounced click to LoginActivity.startFindPasswordActivity(). Repeat clicks in quick
 * succession are dropped by the ButterKnife base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindPasswordClickListener extends DebouncingOnClickListener {
    final LoginActivity activity;

    FindPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.startFindPasswordActivity();
    }
}
