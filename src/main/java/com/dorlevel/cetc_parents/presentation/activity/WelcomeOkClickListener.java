/*
 * Debounced click listener that forwards each accepted click to ok() on the given
 * WelcomeActivity.ItemFragment; taps that come too close together are dropped.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WelcomeOkClickListener extends DebouncingOnClickListener {
    WelcomeOkClickListener(WelcomeActivity.ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.ok();
    }

    final WelcomeActivity.ItemFragment fragment;
}
