/*
 * Debounced tap handler that calls FindPasswordStep2Fragment.goNext, dropping any taps that arrive
 * before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindPasswordStep2NextClickListener extends DebouncingOnClickListener {
  final FindPasswordStep2Fragment fragment;

  FindPasswordStep2NextClickListener(FindPasswordStep2Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.goNext();
  }
}
