/*
 * Debounced tap handler that calls FindPasswordStep3Fragment.agreement, dropping any taps that
 * arrive before clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FindPasswordStep3AgreementClickListener extends DebouncingOnClickListener {
  final FindPasswordStep3Fragment fragment;

  FindPasswordStep3AgreementClickListener(FindPasswordStep3Fragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.agreement();
  }
}
