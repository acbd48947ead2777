/*
 * Turns a debounced click into a call to the fence edit screen's selectCircle, and holds that
 * activity for as long as the listener lives.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectCircleClickListener extends DebouncingOnClickListener{
	final FenceEditActivity activity;

	SelectCircleClickListener(FenceEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void doClick(View view){
		activity.selectCircle();
	}
}
