/*
 * Routes a debounced click to PaymentActivity.yxCardPay; the clicked view is ignored, so any view
 * this is set on triggers the same payment.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 新卡支付
 *
 */
final class PaymentCardPayClickListener extends DebouncingOnClickListener {
    final PaymentActivity activity;

    PaymentCardPayClickListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.yxCardPay();
    }
}
