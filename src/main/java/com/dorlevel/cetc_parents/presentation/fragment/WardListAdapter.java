/*
 * RecyclerView adapter for the ward list popup: it reads the popup's wards list on every call,
 * inflates one spinner_ward2 row per item as an inner WardItemHolder of the popup, and lets each
 * holder fill in the ward's name and avatar.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;

class WardListAdapter extends RecyclerView.Adapter<WardListPop.WardItemHolder> {

    final WardListPop pop;
    private LayoutInflater inflater;

    public WardListAdapter(WardListPop pop, Context context){
        this.pop =pop;
        inflater = LayoutInflater.from(context);
    }

    public void bindHolder(WardListPop.WardItemHolder holder, int position) {
        Ward ward = getWard(position);
        holder.bindName(ward);
        holder.bindAvatar(ward);
    }

    Ward getWard(int position){
        return pop.wards.get(position);
    }

    public WardListPop.WardItemHolder createHolder(ViewGroup parent, int viewType) {
        // The holder is an inner class, so it is created through the popup instance; attachToRoot
        // is false because RecyclerView attaches the row itself.
        return pop.new WardItemHolder(inflater.inflate(R.layout.spinner_ward2, parent, false));
    }

    @Override
    public WardListPop.WardItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(WardListPop.WardItemHolder holder, final int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any wards are set.
        return pop.wards == null ? 0 : pop.wards.size();
    }
}
