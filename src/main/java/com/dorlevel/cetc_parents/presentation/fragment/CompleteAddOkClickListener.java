/*
 * A debounced click listener that calls CompleteAddFragment.ok. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CompleteAddOkClickListener extends DebouncingOnClickListener {
    final CompleteAddFragment fragment;

    CompleteAddOkClickListener(CompleteAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.ok();
    }
}
