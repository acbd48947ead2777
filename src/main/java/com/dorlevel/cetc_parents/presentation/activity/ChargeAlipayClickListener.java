/*
 * Click listener that calls the charge activity's alipay(), with butterknife's debouncing base
 * dropping clicks that arrive too close together.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChargeAlipayClickListener extends DebouncingOnClickListener {
    ChargeAlipayClickListener(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.alipay();
    }

    final ChargeActivity activity;
}
