/*
 * Grid layout manager for feedback types. Its measured height is the number of rows times a fixed
 * row height from resources, and its width is the size in the width measure spec.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlevel.cetc_parents.R;

class FeedbackTypeLayoutManager extends GridLayoutManager {
    /**
     * The activity is used only to read resources; spanCount is the number of columns.
     */
    FeedbackTypeLayoutManager(FeedbackActivity activity, Context context, int spanCount) {
        super(context, spanCount);
        this.activity = activity;
    }

    // Measures a height that fits every row of feedback types
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up, so with getItemCount() = 7 and getSpanCount() = 3 the count is 3.
        int count = getItemCount() / getSpanCount();

        if (getItemCount() % getSpanCount() != 0) {
            ++count;
        }

        int itemHeight = activity.getResources().getDimensionPixelSize(R.dimen.feedback_type_item_height);
        int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // With 3 rows and an item height of 100 px, the height is 300, whatever heightMeasureSpec
        // allows.
        int totalHeight = count * itemHeight;
        setMeasuredDimension(totalWidth, totalHeight);
    }

    final FeedbackActivity activity;
}
