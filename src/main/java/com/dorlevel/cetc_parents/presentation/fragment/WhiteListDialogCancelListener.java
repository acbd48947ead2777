package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancels the white-list save request. WhiteListCancelListener handles the family-number save
 * instead.
 */
class WhiteListDialogCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList list;
    WhiteListDialogCancelListener(WhiteList list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.saveWhiteListCallback != null){
            list.saveWhiteListCallback.cancel();
        }
    }
}
