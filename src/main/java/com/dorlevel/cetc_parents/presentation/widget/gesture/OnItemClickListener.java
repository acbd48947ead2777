/*
 * Callbacks for a tap and a long press on a RecyclerView child, given the child view and its
 * position.
 */
package com.dorlevel.cetc_parents.presentation.widget.gesture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {
    void onItemLongClick(RecyclerView rv, View v, int position);
    void onItemClick(RecyclerView rv, View v, int position);
}
