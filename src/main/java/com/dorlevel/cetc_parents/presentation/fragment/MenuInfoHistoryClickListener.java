/*
 * Debounced tap handler that calls MenuFragment.startInfoHistoryActivity, dropping any taps that
 * arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MenuInfoHistoryClickListener extends DebouncingOnClickListener {
  final MenuFragment fragment;

  MenuInfoHistoryClickListener(MenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.startInfoHistoryActivity();
  }
}
