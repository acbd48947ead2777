/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks. Each event seen
 * while intercepting is fed to a GestureDetector that uses this object as its listener. Its
 * callbacks find the child under the touch point, update that child's pressed state and report the
 * child's position to the OnItemClickListener. Interception always returns false, so the
 * RecyclerView keeps scrolling and its children still receive their own touches.
 */
package com.dorlevel.cetc_parents.presentation.widget.gesture;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemTouchListener extends GestureDetector.SimpleOnGestureListener
        implements RecyclerView.OnItemTouchListener{
    private OnItemClickListener listener;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener(RecyclerView rv, OnItemClickListener l) {
        // Both are required up front, because every gesture callback dereferences them.
        if (rv == null || l == null) {
            throw new IllegalArgumentException("RecyclerView and Listener arguments can not be null");
        }

        recyclerView = rv;
        listener = l;
        gestureDetector = new GestureDetector(rv.getContext(), this);
    }

    private View findChildView(MotionEvent event) {
        return recyclerView.findChildViewUnder(event.getX(), event.getY());
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View child = findChildView(e);
        if (child != null) {
            int position = recyclerView.getChildPosition(child);
            listener.onItemLongClick(recyclerView, child, position);
            // Clears the highlight that onShowPress set, once the long press has been reported.
            child.setPressed(false);
        }
    }

    @Override
    public void onShowPress(MotionEvent e) {
        View child = findChildView(e);
        if (child != null) {
            child.setPressed(true);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        View child = findChildView(event);
        if (child != null) {
            child.setPressed(false);
            int position = recyclerView.getChildPosition(child);
            listener.onItemClick(recyclerView, child, position);
            // This result only reaches gestureDetector.onTouchEvent, whose return value is ignored
            // below.
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
