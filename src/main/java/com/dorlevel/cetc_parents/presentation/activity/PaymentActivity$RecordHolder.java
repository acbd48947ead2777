package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

/**
 * Holds one record row's four text views. They are bound in the constructor, so the row layout
 * must contain all four ids.
 */
class PaymentActivity$RecordHolder extends RecyclerView.ViewHolder {
    final PaymentActivity activity;
    @InjectView(R.id.wardName)
    TextView wardNameText;
    @InjectView(R.id.comboName)
    TextView comboNameText;
    @InjectView(R.id.date)
    TextView dateText;
    @InjectView(R.id.details)
    TextView detailsText;

    public PaymentActivity$RecordHolder(PaymentActivity activity, View view) {
        super(view);
        this.activity = activity;
        ButterKnife.inject(this, view);
    }

}
