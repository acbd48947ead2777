/*
 * A debounced click listener that calls CallMenuFragment.cancel. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CallMenuCancelClickListener extends DebouncingOnClickListener {
    final CallMenuFragment fragment;

    CallMenuCancelClickListener(CallMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}
