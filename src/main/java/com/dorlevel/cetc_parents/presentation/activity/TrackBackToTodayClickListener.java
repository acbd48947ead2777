/*
 * Passes a debounced click on the back-to-today view to TrackActivity.backToToday; the ButterKnife
 * base class drops quick repeat taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TrackBackToTodayClickListener extends DebouncingOnClickListener {
    final TrackActivity activity;

    TrackBackToTodayClickListener(TrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backToToday();
    }
}
