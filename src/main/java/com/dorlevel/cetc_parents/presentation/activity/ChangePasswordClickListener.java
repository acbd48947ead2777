/*
 * Passes a debounced click to ChangePasswordActivity.changePassword; the cast in doClick means the
 * listener must only be set on a Button, or a ClassCastException is thrown.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击监听
 * */
final class ChangePasswordClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity activity){
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.changePassword((Button) view);
    }
}
