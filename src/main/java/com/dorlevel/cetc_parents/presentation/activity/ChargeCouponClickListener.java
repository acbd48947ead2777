/*
 * Debounced click handler: each accepted click runs couponCarPay() on the charge activity, while
 * rapid repeat taps are ignored by the base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ChargeCouponClickListener extends DebouncingOnClickListener {
    ChargeCouponClickListener(ChargeActivity chargeActivity) {
        this.activity = chargeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.couponCarPay();
    }

    final ChargeActivity activity;
}
