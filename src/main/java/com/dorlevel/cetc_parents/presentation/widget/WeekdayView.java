/*
 * Compound view for one calendar day: it inflates its own weekday layout as children, then binds a
 * checkable day number, a weekday label and an indicator. The day number is kept only as the text
 * of the checked view, so getDay parses it back. Checking marks the day text, and enabling or
 * disabling also shows or hides the indicator.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

public class WeekdayView extends LinearLayout{
    @InjectView(R.id.day)
    CheckedTextView checkedTextView_day;
    @InjectView(R.id.weekday)
    TextView textView_weekday;
    @InjectView(R.id.indicator)
    View view_indicator;

    public WeekdayView(Context context) {
        super(context);
    }

    public WeekdayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDayInfo(int day, String weekday) {
        checkedTextView_day.setText(String.valueOf(day));
        textView_weekday.setText(weekday);
    }

    public int getDay() {
        // Reads back what setDayInfo wrote; e.g. day 7 is shown as "7" and parsed to 7. Text that
        // is not a number throws NumberFormatException.
        return Integer.parseInt(String.valueOf(checkedTextView_day.getText()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children are added here, which runs only when this view is itself inflated from a
        // layout; every setter depends on it.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.weekday, this, true);
        // Must follow the inflate call, because the ids belong to the weekday layout just attached
        // to this view.
        ButterKnife.inject(this, this);
    }

    public void setChecked(boolean checked) {
        checkedTextView_day.setChecked(checked);
    }

    /**
     * Also switches the indicator. Disabled uses GONE, so the indicator also gives up its layout
     * space.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        view_indicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
}
