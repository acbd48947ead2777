/*
 * Binds ChargeActivity: after the BaseActivity binding, the required alipay and yx_card_pay views
 * get click listeners that hold the activity. reset has no fields of its own to clear, so it only
 * resets the base binding.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class ChargeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.ChargeActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    finder.findRequiredView(source, R.id.alipay, "method 'alipay'").setOnClickListener(
        new ChargeAlipayClickListener(target));
    finder.findRequiredView(source, R.id.yx_card_pay, "method 'couponCarPay'").setOnClickListener(
        new ChargeCouponClickListener(target));
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.ChargeActivity target) {
    BaseActivity$$ViewInjector.reset(target);
  }
}
