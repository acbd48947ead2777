/*
 * Hooks a button to WhiteList2.saveWhiteList through the debounced doClick hook, so taps made
 * before the debounce resets are dropped.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for saveWhiteList on WhiteList2.
 */
final class WhiteList2SaveWhiteListClickListener extends DebouncingOnClickListener {
    final WhiteList2 list;
    WhiteList2SaveWhiteListClickListener(WhiteList2 list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.saveWhiteList();
    }
}
