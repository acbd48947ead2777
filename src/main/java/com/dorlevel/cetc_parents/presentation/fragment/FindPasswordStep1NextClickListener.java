/*
 * Debounced tap handler that calls FindPasswordStep1Fragment.goNext, dropping any taps that arrive
 * before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindPasswordStep1NextClickListener extends DebouncingOnClickListener {
  final FindPasswordStep1Fragment fragment;

  FindPasswordStep1NextClickListener(FindPasswordStep1Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.goNext();
  }
}
