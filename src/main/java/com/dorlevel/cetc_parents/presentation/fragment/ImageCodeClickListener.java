/*
 * Refreshes the image verification code of the first registration step when the bound view is
 * tapped, with ButterKnife debouncing repeated taps.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ImageCodeClickListener extends DebouncingOnClickListener {
    final RegisterStep1Fragment fragment;
    ImageCodeClickListener(RegisterStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.updateImageCode();
    }
}
