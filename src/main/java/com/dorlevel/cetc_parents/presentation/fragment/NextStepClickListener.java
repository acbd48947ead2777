/*
 * Advances the avatar step on a debounced tap by calling the fragment's goToNext; the listener
 * holds no state beyond the fragment.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class NextStepClickListener extends DebouncingOnClickListener {
    final SetBabyAvatarFragment fragment;
    NextStepClickListener(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.goToNext();
    }
}
