/*
 * Debounced tap handler that calls DoubleTimePicker.ignore; taps that arrive before clicks are
 * re-enabled are dropped by the base class.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DoubleTimePickerIgnoreClickListener extends DebouncingOnClickListener {
  final DoubleTimePicker picker;

  DoubleTimePickerIgnoreClickListener(DoubleTimePicker picker) {
    this.picker = picker;
  }

  @Override public void doClick(View view) {
    picker.ignore();
  }
}
