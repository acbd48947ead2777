/*
 * Debounced tap handler that asks FindPasswordStep1Fragment for a fresh image code, dropping any
 * taps that arrive before clicks are re-enabled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindPasswordStep1ImageCodeClickListener extends DebouncingOnClickListener {
  final FindPasswordStep1Fragment fragment;

  FindPasswordStep1ImageCodeClickListener(FindPasswordStep1Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.updateImageCode();
  }
}
