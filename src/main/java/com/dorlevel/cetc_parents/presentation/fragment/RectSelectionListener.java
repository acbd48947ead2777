package com.dorlevel.cetc_parents.presentation.fragment;

public interface RectSelectionListener {

    /**
     * Edges arrive as ints in left, top, right, bottom order; callers must keep that order.
     */
    void onRectSelected(int left, int top, int right, int bottom);
}
