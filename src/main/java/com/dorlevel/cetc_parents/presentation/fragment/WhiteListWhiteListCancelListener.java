/*
 * Looks up WhiteList's saveWhiteListCallback when the dialog is cancelled rather than keeping it,
 * so the listener can exist before the save request does.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancels the white-list save request. WhiteListFamilyNumbersCancelListener handles the
 * family-number save instead.
 */
class WhiteListWhiteListCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList list;
    WhiteListWhiteListCancelListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.saveWhiteListCallback != null){
            list.saveWhiteListCallback.cancel();
        }
    }
}
