/*
 * Cancels the white list's pending query callback when the attached dialog is cancelled; with none
 * set it does nothing.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class WhiteListLoadCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList list;
    WhiteListLoadCancelListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.queryCallback != null){
            list.queryCallback.cancel();
        }
    }
}
