/*
 * Shows the second page of the user guide by inflating fragment_user_guide2 into the container
 * without attaching it; the fragment has no other behavior.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlevel.cetc_parents.R;

/**
 * 功能：引导页第二页
 */
public class UserGuideFragment2 extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_guide2, container, false);
    }

}
