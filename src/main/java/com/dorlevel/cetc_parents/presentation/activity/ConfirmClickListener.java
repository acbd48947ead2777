/*
 * Forwards a click on its view to the fence edit screen's confirm step; the debouncing base class
 * drops quick repeated taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ConfirmClickListener extends DebouncingOnClickListener{
	final FenceEditActivity activity;

	ConfirmClickListener(FenceEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void doClick(View view){
		activity.confirm();
	}
}
