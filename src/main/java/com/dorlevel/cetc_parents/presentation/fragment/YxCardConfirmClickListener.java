/*
 * A debounced click listener that calls YxCardPasswordDialog.confirm. ButterKnife's
 * DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous one.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class YxCardConfirmClickListener extends DebouncingOnClickListener {
    final YxCardPasswordDialog dialog;

    YxCardConfirmClickListener(YxCardPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.confirm();
    }
}
