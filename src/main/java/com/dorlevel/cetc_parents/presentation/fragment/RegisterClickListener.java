/*
 * Submits registration from step three on a debounced tap, leaving validation and the request
 * itself to the fragment's register method.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RegisterClickListener extends DebouncingOnClickListener {
    final RegisterStep3Fragment fragment;
    RegisterClickListener(RegisterStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.register();
    }
}
