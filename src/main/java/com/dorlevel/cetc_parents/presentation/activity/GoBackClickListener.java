/*
 * Sends a debounced click on the bound view to the activity's goBack, so quick repeated taps are
 * dropped.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class GoBackClickListener extends DebouncingOnClickListener{
	final BaseActivity activity;

	GoBackClickListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void doClick(View view){
		activity.goBack();
	}
}
