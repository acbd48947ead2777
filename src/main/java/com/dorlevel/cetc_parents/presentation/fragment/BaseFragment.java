/*
 * Inflates the layout named by getLayoutId and binds annotated views with ButterKnife once the
 * view exists. It unbinds them when the view is destroyed and caches the fragment manager on
 * attach.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for the screens' fragments: inflates getLayoutId() and binds the fragment's views.
 */
public class BaseFragment extends Fragment {

    protected FragmentManager fragmentManager;

    /**
     * Subclasses that keep the base onCreateView must override this, because the default 0 names
     * no layout.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentManager = getFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here rather than in onCreateView, so subclasses that inflate their own
        // view still get their fields bound.
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    protected void finishActivity() {
        getActivity().finish();
    }
}
