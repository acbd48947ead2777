/*
 * Holds the call menu fragment and calls its listen method through butterknife's debounced doClick
 * hook, so taps made before the debounce resets are dropped.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's remote-listen action.
 */
final class CallMenuListenClickListener extends DebouncingOnClickListener {
    final CallMenuFragment fragment;

    CallMenuListenClickListener(CallMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.listen();
    }
}
