/*
 * Calls PushSettingActivity.setSilentTime on a debounced click; the clicked view is unused, and
 * rapid repeat clicks are filtered by the base class.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件监听
 * */
final class SilentTimeClickListener extends DebouncingOnClickListener {
    final PushSettingActivity activity;
    SilentTimeClickListener(PushSettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setSilentTime();
    }
}
