/*
 * Binds the four text views of one payment record row, found inside the row view passed as source,
 * into a RecordHolder; reset sets them back to null. RecordHolder's constructor reaches it through
 * ButterKnife.inject, and unlike the activity injectors it runs no base class bindings first.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class PaymentActivity$RecordHolder$$ViewInjector {
    public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.PaymentActivity.RecordHolder target, Object source) {
        target.wardNameText = (TextView) finder.findRequiredView(source, R.id.wardName, "field 'wardNameText'");
        target.comboNameText = (TextView) finder.findRequiredView(source, R.id.comboName, "field 'comboNameText'");
        target.dateText = (TextView) finder.findRequiredView(source, R.id.date, "field 'dateText'");
        target.detailsText = (TextView) finder.findRequiredView(source, R.id.details, "field 'detailsText'");
    }

    public static void reset(com.dorlevel.cetc_parents.presentation.activity.PaymentActivity.RecordHolder target) {
        target.wardNameText = null;
        target.comboNameText = null;
        target.dateText = null;
        target.detailsText = null;
    }
}
