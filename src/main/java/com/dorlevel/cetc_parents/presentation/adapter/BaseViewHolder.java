/*
 * RecyclerView holder base that fills its subclasses' annotated view fields through ButterKnife on
 * construction. A static helper routes taps and long presses on any holder's row to a single
 * listener.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Told of a tap or long press on a row, with the row's position.
     */
    public interface OnClickListener {
        void onClick(View v, int position, boolean isLongClick);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        // This runs in the base constructor, so subclass @InjectView fields are filled before the
        // subclass constructor body runs.
        ButterKnife.inject(this, itemView);
    }

    public static void setClickListener(final RecyclerView.ViewHolder holder, final OnClickListener listener) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the listener is set, so it
                // follows later moves. It can be RecyclerView.NO_POSITION while the row is being
                // removed.
                listener.onClick(v, holder.getAdapterPosition(), false);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onClick(v, holder.getAdapterPosition(), true);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }
}
