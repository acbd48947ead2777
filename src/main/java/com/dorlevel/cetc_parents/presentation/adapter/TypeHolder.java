/*
 * Row holder for one feedback type; its CheckedTextView shows the type name and the check state
 * set by FeedbackTypeAdapter.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.InjectView;

import com.dorlevel.cetc_parents.R;

class TypeHolder extends BaseViewHolder {
    @InjectView(R.id.text_feedback_type) CheckedTextView checkedTextView_feedbackType;

    public TypeHolder(View itemView) {
        super(itemView);
    }
}
