/*
 * Shows feedback types as checkable rows, with at most one row checked. The adapter keeps the list
 * it is given and a selected position. Binding checks the row whose position equals that
 * selection. setSelectedPosition refreshes the old and new rows so the check moves.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.MetaData;

import java.util.List;

public class FeedbackTypeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private List<MetaData> items;
    /**
     * Defaults to 0, so the first row shows as checked before any selection is made.
     */
    private int selectedPosition;

    public FeedbackTypeAdapter(Context context, List<MetaData> typeList) {
        inflater = LayoutInflater.from(context);
        items = typeList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTypeHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTypeHolder((TypeHolder) viewHolder, i);
    }

    public void bindTypeHolder(TypeHolder holder, int position) {
        MetaData type = getItem(position);
        holder.checkedTextView_feedbackType.setText(type.getName());
        // Setting the check state on every bind keeps recycled views from showing a stale check.
        holder.checkedTextView_feedbackType.setChecked(position == selectedPosition);
    }

    public TypeHolder createTypeHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the feedback_type layout.
        return new TypeHolder(inflater.inflate(R.layout.feedback_type, parent, false));
    }

    MetaData getItem(int position) {
        return items.get(position);
    }
    /**
     * Same lookup as getItem, but public, so callers outside the package can read the chosen type.
     */
    public MetaData getFeedbackType(int position) {
        return items.get(position);
    }

    /**
     * Does nothing when the position is unchanged. Otherwise the previous position goes to
     * notifyItemChanged first, then the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition != this.selectedPosition) {
            int previous = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            // Both rows need a rebind, the old one to clear its check and the new one to set it.
            // For example, moving from 0 to 2 rebinds rows 0 and 2 only.
            notifyItemChanged(previous);
            notifyItemChanged(this.selectedPosition);
        }
    }
}
