/*
 * A debounced click listener that calls CallBabyDialogFragment.call. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CallBabyCallClickListener extends DebouncingOnClickListener {
    final CallBabyDialogFragment fragment;

    CallBabyCallClickListener(CallBabyDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.call();
    }
}
