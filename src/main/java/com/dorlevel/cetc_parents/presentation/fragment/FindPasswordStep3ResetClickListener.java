/*
 * Wires a view's click to FindPasswordStep3Fragment.resetPassword; only doClick is overridden, so
 * the debouncing stays in the base class.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced reset button; a repeat tap right after the first is ignored.
 */
final class FindPasswordStep3ResetClickListener extends DebouncingOnClickListener {
  final FindPasswordStep3Fragment fragment;

  FindPasswordStep3ResetClickListener(FindPasswordStep3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.resetPassword();
  }
}
