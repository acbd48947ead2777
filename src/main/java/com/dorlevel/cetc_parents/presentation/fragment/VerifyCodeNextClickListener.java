/*
 * Calls the verification step's goNext on a debounced tap of the bound view; all checking happens
 * inside the fragment.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class VerifyCodeNextClickListener extends DebouncingOnClickListener {
    final VerifyCodeCheckFragment fragment;
    VerifyCodeNextClickListener(VerifyCodeCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.goNext();
    }
}
