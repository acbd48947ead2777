package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced register button; a repeat tap right after the first is ignored.
 */
final class FindPasswordStep3RegisterClickListener extends DebouncingOnClickListener {
  final FindPasswordStep3Fragment fragment;

  FindPasswordStep3RegisterClickListener(FindPasswordStep3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.register();
  }
}
