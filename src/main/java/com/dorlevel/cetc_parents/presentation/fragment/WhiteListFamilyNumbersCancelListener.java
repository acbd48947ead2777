/*
 * Looks up WhiteList's saveFamilyCallback at cancel time, so a request stored after the listener
 * was made is still the one cancelled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancels the family-number save request when its dialog is cancelled.
 */
class WhiteListFamilyNumbersCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList list;
    WhiteListFamilyNumbersCancelListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.saveFamilyCallback != null){
            list.saveFamilyCallback.cancel();
        }
    }
}
