/*
 * Feeds the safety screen's list from the activity's shared fences list, so any callback that
 * changes that list must notify this adapter. Each bound row shows the fence name and a
 * type-coloured icon. It also gets an item listener holding its row position and a trash listener
 * holding its Fence object.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Fence;
import com.dorlevel.cetc_parents.message.CollectionUtils;

class FenceAdapter extends RecyclerView.Adapter {
    final SafetyActivity activity;
    private LayoutInflater inflater;

    public FenceAdapter(SafetyActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.size(activity.fences);
    }

    private Fence getFence(int position){
        return activity.fences.get(position);
    }

    public void bindViewHolder(SafetyActivity.SafetyViewHolder holder, int position) {
        Fence fence = getFence(position);
        // The position is captured at bind time, so after a removal the later rows must be rebound
        // or their clicks point at the wrong index.
        holder.itemView.setOnClickListener(new FenceItemClickListener(this, position));
        holder.name.setText(fence.getName());
        // Type 0 maps to the red icon, 1 to green, and any other value to yellow.
        holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(fence.getType() == 0 ? R.drawable.safety_red : fence.getType() == 1 ? R.drawable.safety_green : R.drawable.safety_yellow));
        holder.trash.setOnClickListener(new FenceTrashClickListener(this, fence));
    }

    public SafetyActivity.SafetyViewHolder createHolder(ViewGroup parent, int viewType) {
        return new SafetyActivity.SafetyViewHolder(inflater.inflate(R.layout.list_item_safety, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SafetyActivity.SafetyViewHolder) holder, position);
    }
}
