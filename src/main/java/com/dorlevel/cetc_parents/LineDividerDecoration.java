/*
 * Reserves space under every RecyclerView row equal to the divider's intrinsic height, then paints
 * the divider into that gap between the list's horizontal paddings. Both steps must use the same
 * height, or the line will overlap the next row or leave a blank strip.
 */
package com.dorlevel.cetc_parents;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider drawable under each row of a vertical list.
 */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public LineDividerDecoration(Context context) {
        divider = context.getResources().getDrawable(R.drawable.divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last row also gets a gap and a line.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, which is the top of the space reserved
            // above.
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
