package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for save on WhiteList2.
 */
final class WhiteList2SaveClickListener extends DebouncingOnClickListener {
    final WhiteList2 list;
    WhiteList2SaveClickListener(WhiteList2 list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.save();
    }
}
