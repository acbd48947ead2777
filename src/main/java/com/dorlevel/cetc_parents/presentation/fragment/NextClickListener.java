/*
 * Starts the first registration step's next action on a debounced tap of the bound view,
 * delegating everything to the fragment's goNext.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextClickListener extends DebouncingOnClickListener {
    final RegisterStep1Fragment fragment;
    NextClickListener(RegisterStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.goNext();
    }
}
