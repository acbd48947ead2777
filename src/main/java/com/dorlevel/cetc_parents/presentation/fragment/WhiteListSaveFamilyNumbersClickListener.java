/*
 * Routes a view's debounced click to WhiteList.saveFamilyNumbers; taps arriving before
 * butterknife's debounce resets are dropped.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for saveFamilyNumbers.
 */
final class WhiteListSaveFamilyNumbersClickListener extends DebouncingOnClickListener {
    final WhiteList list;
    WhiteListSaveFamilyNumbersClickListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void doClick(View v) {
        list.saveFamilyNumbers();
    }
}
