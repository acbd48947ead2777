/*
 * Sends each debounced click to BaseActivity.onTitleClicked(). The ButterKnife base class drops
 * repeat clicks that arrive in quick succession.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class TitleClickListener extends DebouncingOnClickListener {
    final BaseActivity activity;

    TitleClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleClicked();
    }
}
