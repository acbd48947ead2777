/*
 * Debounced tap handler that calls PrepareScanFragment.scan, dropping any taps that arrive before
 * clicks are re-enabled on the main thread.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class PrepareScanScanClickListener extends DebouncingOnClickListener {
  final PrepareScanFragment fragment;

  PrepareScanScanClickListener(PrepareScanFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.scan();
  }
}
