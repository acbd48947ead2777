/*
 * Debounced tap handler that calls MenuFragment.startSettingsActivity, dropping any taps that
 * arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MenuSettingsClickListener extends DebouncingOnClickListener {
  final MenuFragment fragment;

  MenuSettingsClickListener(MenuFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.startSettingsActivity();
  }
}
