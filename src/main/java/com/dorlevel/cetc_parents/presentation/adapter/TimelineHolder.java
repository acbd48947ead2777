/*
 * Row holder for a day header in the history list; its single text view shows the label
 * HistoryAdapter binds.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

class TimelineHolder extends BaseViewHolder {
    @InjectView(R.id.history_msg_timeline) TextView textView_timeline;

    public TimelineHolder(View itemView) {
        super(itemView);
    }
}
