/*
 * Opens editing for the clicked row by passing the position captured at bind time to the
 * activity's editFence method.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

class FenceItemClickListener implements View.OnClickListener {
    final FenceAdapter adapter;
    final int position;

    FenceItemClickListener(FenceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.editFence(position);
    }
}
