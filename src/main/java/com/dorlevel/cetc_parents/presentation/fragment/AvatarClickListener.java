/*
 * Turns a debounced tap on the bound view into the fragment's avatar selection, the same call that
 * SelectAvatarClickListener makes.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AvatarClickListener extends DebouncingOnClickListener {
    final SetBabyAvatarFragment fragment;
    AvatarClickListener(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.selectAvatar();
    }
}
