/*
 * Routes a debounced click to PaymentActivity.yxCardPayOld; the clicked view is not used, and the
 * base class filters rapid repeat clicks.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 旧卡支付
 *
 */
final class PaymentCardPayOldClickListener extends DebouncingOnClickListener {
    final PaymentActivity activity;
    PaymentCardPayOldClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.yxCardPayOld();
    }
}
