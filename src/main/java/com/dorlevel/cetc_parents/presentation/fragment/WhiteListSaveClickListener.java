package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for save.
 */
final class WhiteListSaveClickListener extends DebouncingOnClickListener {
    final WhiteList list;
    WhiteListSaveClickListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.save();
    }
}
