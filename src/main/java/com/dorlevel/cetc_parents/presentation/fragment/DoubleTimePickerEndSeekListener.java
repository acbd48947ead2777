/*
 * Keeps the picker's end-time label in step with its seek bar, where each progress step is half an
 * hour.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.text.Html;
import android.widget.SeekBar;

import com.dorlevel.cetc_parents.R;

class DoubleTimePickerEndSeekListener implements SeekBar.OnSeekBarChangeListener {
  final DoubleTimePicker picker;

  DoubleTimePickerEndSeekListener(DoubleTimePicker picker) {
    this.picker = picker;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Hour is progress / 2 and minute is 30 on odd steps: progress 15 gives 7 and 30, progress 16
    // gives 8 and 0; both fill the end_time string, which is parsed as HTML.
    picker.textView_endTime.setText(
            Html.fromHtml(picker.getString(R.string.end_time, progress / 2, progress % 2 != 0 ? 30 : 0)));
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
    // Do nothing
  }

  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    // Do nothing
  }
}
