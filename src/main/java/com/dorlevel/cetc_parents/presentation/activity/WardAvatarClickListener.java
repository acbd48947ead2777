/*
 * Debounced click listener that calls the ward details activity's selectAvatar(); clicks that come
 * too close to the previous one are dropped.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class WardAvatarClickListener extends DebouncingOnClickListener {
    WardAvatarClickListener(WardDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectAvatar();
    }

    final WardDetailsActivity activity;
}
