/*
 * Debounced tap handler that forwards to BindBabyStep4Fragment.goNext; the base class ignores taps
 * that arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BindBabyNextClickListener extends DebouncingOnClickListener {
  final BindBabyStep4Fragment fragment;

  BindBabyNextClickListener(BindBabyStep4Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.goNext();
  }
}
