/*
 * Routes a tap on the agreement control of the third registration step to the fragment's agreement
 * method, with ButterKnife debouncing repeated taps.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AgreementClickListener extends DebouncingOnClickListener {
    final RegisterStep3Fragment fragment;
    AgreementClickListener(RegisterStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.agreement();
    }
}
