/*
 * When the dialog it is attached to is cancelled, cancels the avatar fragment's pending request
 * callback, the same one the upload hands to ImageService; nothing happens if none is set.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class AvatarCancelListener implements DialogInterface.OnCancelListener {
    final SetBabyAvatarFragment fragment;
    AvatarCancelListener(SetBabyAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(fragment.requestCallback != null){
            fragment.requestCallback.cancel();
        }
    }
}
