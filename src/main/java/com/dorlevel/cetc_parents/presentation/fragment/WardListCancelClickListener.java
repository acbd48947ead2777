/*
 * Closes the ward list popup through its cancel method on a debounced tap of the bound cancel
 * view.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WardListCancelClickListener extends DebouncingOnClickListener {
    final WardListPop pop;
    WardListCancelClickListener(WardListPop pop) {
        this.pop = pop;
    }

    @Override
    public void doClick(View v) {
        pop.cancel();
    }
}
