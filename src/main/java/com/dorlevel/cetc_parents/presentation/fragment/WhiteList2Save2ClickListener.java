package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for save2 on WhiteList2.
 */
final class WhiteList2Save2ClickListener extends DebouncingOnClickListener {
    final WhiteList2 list;
    WhiteList2Save2ClickListener(WhiteList2 list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.save2();
    }
}
