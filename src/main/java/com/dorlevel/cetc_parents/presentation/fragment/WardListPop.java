package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.LineDividerDecoration;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.widget.gesture.OnItemClickListener;
import com.dorlevel.cetc_parents.presentation.widget.gesture.RecyclerItemTouchListener;

import listener.ward.WardPickListener;

import java.util.List;

/**
 * Popup listing wards. A tap reports that ward to the host activity and closes the dialog.
 */
public class WardListPop extends DialogFragment implements OnItemClickListener {

    private static final String TAG = WardListPop.class.getSimpleName();

    /**
     * Returns this so it can chain into showIn. Call it before any row can be tapped, because
     * onItemClick indexes this list by adapter position.
     */
    public WardListPop setWards(List<Ward> wards) {
        this.wards = wards;
        return this;
    }

    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    List<Ward> wards;

    @InjectView(R.id.list)
    RecyclerView recyclerView_list;

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Activity activity = getActivity();
        // A host that does not implement WardPickListener gets no callback, but the dialog still
        // closes.
        if (activity instanceof WardPickListener) {
            WardPickListener wardPickListener = (WardPickListener) activity;
            wardPickListener.onWardPicked(wards.get(position));
        }
        dismiss();
    }

    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position) {

    }

    /**
     * Tapping the root view dismisses without picking a ward.
     */
    @OnClick(R.id.root)
    void cancel() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are injected in onViewCreated, which runs before this, so recyclerView_list is
        // already bound here.
        super.onActivityCreated(savedInstanceState);
        recyclerView_list.setAdapter(new WardListAdapter(this, getActivity()));
        recyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_list.a(new LineDividerDecoration(getActivity()));
        recyclerView_list.a(new RecyclerItemTouchListener(recyclerView_list, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the dialog is created, or the no-title transparent style does not
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ward_list_pop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
