/*
 * When the dialog it is attached to is cancelled, cancels the third registration step's pending
 * request callback; with no callback set, cancelling does nothing.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class RegisterStep3CancelListener implements DialogInterface.OnCancelListener {
    final RegisterStep3Fragment fragment;
    RegisterStep3CancelListener(RegisterStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(fragment.requestCallback != null){
            fragment.requestCallback.cancel();
        }
    }
}
