/*
 * Forwards a click to SafetyActivity.addFence; the DebouncingOnClickListener base filters rapid
 * repeat clicks before doClick runs, so a double tap adds one fence.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 添加围栏安全岛
 *
 */
final class AddFenceClickListener extends DebouncingOnClickListener {

    final SafetyActivity activity;

    AddFenceClickListener(SafetyActivity activity){
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.addFence();
    }
}
