/*
 * When the dialog it is attached to is cancelled, cancels the verification step's pending request
 * callback; with no callback set, cancelling does nothing.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class VerifyCodeCancelListener implements DialogInterface.OnCancelListener {
    final VerifyCodeCheckFragment fragment;
    VerifyCodeCancelListener(VerifyCodeCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(fragment.requestCallback != null){
            fragment.requestCallback.cancel();
        }
    }
}
