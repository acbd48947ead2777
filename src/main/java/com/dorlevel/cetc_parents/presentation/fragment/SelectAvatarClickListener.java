/*
 * Opens avatar selection on the avatar step after a debounced tap, performing the same call as
 * AvatarClickListener so either bound view works.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectAvatarClickListener extends DebouncingOnClickListener{
    final SetBabyAvatarFragment fragment;
    SelectAvatarClickListener(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.selectAvatar();
    }
}
