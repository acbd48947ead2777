package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's secondary call action.
 */
final class CallMenuSecondaryClickListener extends DebouncingOnClickListener {
    final CallMenuFragment fragment;

    CallMenuSecondaryClickListener(CallMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.call2();
    }
}
