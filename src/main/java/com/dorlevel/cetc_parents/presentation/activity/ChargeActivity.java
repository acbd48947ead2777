/*
 * Shows the charge screen from activity_charge; taps on the alipay and yx_card_pay views are
 * routed to alipay and couponCarPay.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class ChargeActivity extends BaseActivity {

    @OnClick(R.id.alipay)
    void alipay() {

    }

    @OnClick(R.id.yx_card_pay)
    void couponCarPay() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
    }

}
