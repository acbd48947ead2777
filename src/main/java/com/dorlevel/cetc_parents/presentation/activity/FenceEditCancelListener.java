/*
 * When a dialog is cancelled, cancels the fence edit screen's pending request callback if one is
 * set; otherwise cancelling does nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class FenceEditCancelListener implements DialogInterface.OnCancelListener {
	
	final FenceEditActivity activity;
		
	FenceEditCancelListener(FenceEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(activity.requestCallback != null){
			activity.requestCallback.cancel();
		}
	}
}
