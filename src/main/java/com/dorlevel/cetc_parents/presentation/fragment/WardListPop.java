/*
 * A dialog fragment that lists wards in a vertical list and reports the tapped one to its host
 * activity. Callers set the list with setWards and then call showIn, which shows the dialog under
 * a fixed tag. onViewCreated binds the list view, and onActivityCreated then gives it its adapter,
 * layout manager, dividers and touch listener. A tap looks up the ward at that position, passes it
 * to the host if the host is a Func, and dismisses; a tap on the root view only dismisses.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorlevel.cetc_parents.LineDividerDecoration;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.model.Ward;
import com.dorlevel.cetc_parents.presentation.adapter.BaseViewHolder;
import com.dorlevel.cetc_parents.presentation.widget.gesture.OnItemClickListener;
import com.dorlevel.cetc_parents.presentation.widget.gesture.RecyclerItemTouchListener;

import common.function.Func;

import java.util.List;

public class WardListPop extends DialogFragment implements OnItemClickListener {

    private static final String TAG = WardListPop.class.getSimpleName();

    /**
     * Returns this so the call can be chained with showIn. The list is stored as given and indexed
     * by tap position in onItemClick, so it must be set before any row can be tapped.
     */
    public WardListPop setWards(List<Ward> wards) {
        this.wards = wards;
        return this;
    }

    /**
     * The class's simple name is the fragment tag.
     */
    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    List<Ward> wards;

    @InjectView(R.id.list)
    RecyclerView recyclerView_list;

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Activity activity = getActivity();
        // A host that does not implement the ward listener (Func) gets no callback, but the dialog
        // still closes.
        if (activity instanceof Func) {
            // Unchecked cast: the host's Func must take a Ward as input, since the ward at the
            // tapped position is passed straight to call.
            Func<Ward, Void> wardPickListener = (Func<Ward, Void>) activity;
            wardPickListener.call(wards.get(position));
        }
        dismiss();
    }

    /**
     * Long presses are ignored; only a plain tap picks a ward.
     */
    @Override
    public void onItemLongClick(RecyclerView parent, View view, int position) {

    }

    /**
     * Bound to the root view, so a tap that reaches it closes the dialog with no callback to the
     * host.
     */
    @OnClick(R.id.root)
    void cancel() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has bound recyclerView_list, so the field is set here. This
        // fragment is passed as the item click listener of the touch listener.
        recyclerView_list.setAdapter(new WardListAdapter(this, getActivity()));
        recyclerView_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView_list.addItemDecoration(new LineDividerDecoration(getActivity()));
        recyclerView_list.addOnItemTouchListener(new RecyclerItemTouchListener(recyclerView_list, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate; it drops
        // the title bar and applies the transparent dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ward_list_pop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds recyclerView_list and the root click handler before onActivityCreated uses the
        // field.
        ButterKnife.inject(this, view);
    }

    /**
     * Row view holder for one ward. Each bind method reads a single Ward property into its own
     * view and can be called on its own.
     */
    class WardItemHolder extends BaseViewHolder
    {
        /**
         * The enclosing fragment, passed to Glide so avatar loads follow the fragment's lifecycle.
         */
        final WardListPop pop = WardListPop.this;
        @InjectView(R.id.ward_spinner_image_view_ward_avatar)
        ImageView imageView_avatar;
        @InjectView(R.id.ward_spinner_text_view_ward_name)
        TextView textView_name;

        public WardItemHolder(View itemView)
        {
            super(itemView);
        }

        public void bindName(Ward ward)
        {
            String name = ward.getName();
            // A null or empty name falls back to a fixed placeholder label, so the row never shows
            // a blank name.
            name = TextUtils.isEmpty(name) ? "无昵称" : name;

            // 显示对象昵称
            textView_name.setText(name);
        }

        /**
         * Loads the ward's head image into the avatar view with a cross-fade. The default avatar
         * drawable shows while the image loads and replaces it if the load fails.
         */
        public void bindAvatar(Ward ward)
        {
            // 显示对象头像
            Glide.with(pop)
             .load(ward.getHead())
             .crossFade()
             .placeholder(R.drawable.avatar)
             .error(R.drawable.avatar)
             .into(imageView_avatar);
        }
    }
}
