/*
 * Binds PaymentActivity's views after the base class bindings. It puts the list into listView,
 * then sets click listeners on the two card payment buttons, each handed the activity. reset
 * clears only listView after the base reset, and the click listeners stay on their views.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class PaymentActivity$$ViewInjector {
    public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.PaymentActivity target, Object source) {
        BaseActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // The last argument names the target in the error raised when the view is absent.
        target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.yx_card_pay, "method 'yxCardPay'");
        view.setOnClickListener(new PaymentCardPayClickListener(target));
        view = finder.findRequiredView(source, R.id.yx_card_pay_old, "method 'yxCardPayOld'");
        view.setOnClickListener(new PaymentCardPayOldClickListener(target));

    }

    public static void reset(com.dorlevel.cetc_parents.presentation.activity.PaymentActivity target) {
        BaseActivity$$ViewInjector.reset(target);
        target.listView = null;

    }
}
