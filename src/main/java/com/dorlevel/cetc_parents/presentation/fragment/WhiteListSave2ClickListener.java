package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for save2.
 */
final class WhiteListSave2ClickListener extends DebouncingOnClickListener {
    final WhiteList list;
    WhiteListSave2ClickListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.save2();
    }
}
