/*
 * Routes a view's debounced click to WhiteList.saveWhiteList; the base class runs doClick and
 * drops taps made before its debounce resets.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for saveWhiteList.
 */
final class WhiteListSaveWhiteListClickListener extends DebouncingOnClickListener {
    final WhiteList list;
    WhiteListSaveWhiteListClickListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.saveWhiteList();
    }
}
