package com.dorlevel.cetc_parents.presentation.adapter;

import android.support.v7.widget.cm;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends cm {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Runs inside the base constructor, so every subclass's injected fields are set once super
        // returns.
        ButterKnife.inject(this, itemView);
    }
}
