/*
 * Shows a full-screen dialog with two seek bars for a start and an end time in half-hour steps.
 * The bars are seeded from the arguments set by newInstance, and their values go back to the host
 * activity when the dialog closes. A bar's progress encodes a time as hours times two, plus one
 * for a half hour, so the labels, the setup and the callback all convert between the two forms.
 * Tapping the root closes the dialog, while the ignore view absorbs taps on the panel itself.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

public class DoubleTimePicker extends DialogFragment {
    @InjectView(R.id.seek_start_time)
    SeekBar seekBar_startTime;
    @InjectView(R.id.seek_end_time)
    SeekBar seekBar_endTime;
    @InjectView(R.id.start_time)
    TextView textView_startTime;
    @InjectView(R.id.end_time)
    TextView textView_endTime;


    /**
     * The values go into the fragment arguments, which survive recreation and are read back in
     * onViewCreated. Minutes other than 0 or 30 round down: 22:45 seeds slot 22*2+45/30 = 45,
     * which is later reported as 22:30.
     */
    public static DoubleTimePicker newInstance(int start_h, int start_m, int end_h, int end_m) {
        return new ArgsBuilder()
                .put("start_time_h", start_h)
                .put("start_time_m", start_m)
                .put("end_time_h", end_h)
                .put("end_time_m", end_m)
                .attachTo(new DoubleTimePicker());
    }

    @OnClick(R.id.root)
    void clickOutside() {
        dismiss();
    }

    @OnClick(R.id.ignore)
    void ignore() {
        // Consumes clicks on the picker itself so they don't dismiss the dialog
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the Dialog_Full2 style with no title bar.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Full2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.double_time_picker, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including a tap outside. The current bars are reported only if
        // the host activity is a TimeRangeListener.
        if (getActivity() instanceof TimeRangeListener) {
            // Decoding example: progress 13 gives 13/2 = 6 hours and 13%2*30 = 30 minutes, so
            // 6:30.
            int start = seekBar_startTime.getProgress();
            int end = seekBar_endTime.getProgress();
            ((TimeRangeListener) getActivity()).onTimeRangeSelected(start / 2, start % 2 * 30, end / 2, end % 2 * 30);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before the listener setup below, because the bar fields are null
        // until this call.
        ButterKnife.inject(this, view);
        seekBar_startTime.setOnSeekBarChangeListener(new DoubleTimePickerStartSeekListener(this));
        seekBar_endTime.setOnSeekBarChangeListener(new DoubleTimePickerEndSeekListener(this));
        // With no arguments, the labels and bars keep whatever the layout sets. With arguments, a
        // missing key falls back to a 22:00 start and a 6:00 end.
        Bundle argument = getArguments();
        if (argument != null) {
            int start_h = argument.getInt("start_time_h", 22);
            int start_m = argument.getInt("start_time_m", 0);
            int end_h = argument.getInt("end_time_h", 6);
            int end_m = argument.getInt("end_time_m", 0);
            textView_startTime.setText(Html.fromHtml(getString(R.string.start_time, start_h, start_m)));
            textView_endTime.setText(Html.fromHtml(getString(R.string.end_time, end_h, end_m)));
            // Example: 22:00 becomes 44 and 6:30 becomes 12+1 = 13.
            seekBar_startTime.setProgress(start_h * 2 + start_m / 30);
            seekBar_endTime.setProgress(end_h * 2 + end_m / 30);
        }
    }
}
