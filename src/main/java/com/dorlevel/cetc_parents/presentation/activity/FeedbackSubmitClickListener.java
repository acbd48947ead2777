/*
 * Debounced click listener that calls the feedback activity's feedback() once per accepted click;
 * taps that come too close together are dropped.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedbackSubmitClickListener extends DebouncingOnClickListener {
    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.feedback();
    }

    final FeedbackActivity activity;
}
