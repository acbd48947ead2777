/*
 * Turns a debounced click into a call to the fence edit screen's selectRect; the base class drops
 * quick repeated taps.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SelectRectClickListener extends DebouncingOnClickListener{
	final FenceEditActivity activity;

	SelectRectClickListener(FenceEditActivity activity){
		this.activity = activity;
	}

	@Override
	public void doClick(View view){
		activity.selectRect();
	}
}
