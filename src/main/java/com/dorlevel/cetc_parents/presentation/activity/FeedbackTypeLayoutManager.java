package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.view.View;

import com.dorlevel.cetc_parents.R;

class FeedbackTypeLayoutManager extends android.support.v7.widget.ah {
    FeedbackTypeLayoutManager(FeedbackActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    // Measures a height that fits every row of feedback types
    @Override
    public void a(android.support.v7.widget.cd recycler, android.support.v7.widget.cj state, int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up, so with w() = 7 and b() = 3 the count is 3.
        int count = w() / b();

        if (w() % b() != 0) {
            ++count;
        }

        int itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.feedback_type_item_height);
        int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height is count times the item height dimension. The width is taken straight from
        // the spec's size.
        int totalHeight = count * itemHeight;
        b(totalWidth, totalHeight);
    }

    final FeedbackActivity activity;
}
