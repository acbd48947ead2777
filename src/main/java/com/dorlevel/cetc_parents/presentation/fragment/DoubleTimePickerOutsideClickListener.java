/*
 * Debounced tap handler that passes a tap on its bound view to DoubleTimePicker.clickOutside,
 * dropping taps that arrive before clicks are re-enabled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DoubleTimePickerOutsideClickListener extends DebouncingOnClickListener {
  final DoubleTimePicker picker;

  DoubleTimePickerOutsideClickListener(DoubleTimePicker picker) {
    this.picker = picker;
  }

  @Override public void doClick(View view) {
    picker.clickOutside();
  }
}
