package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancels the family-number save request of WhiteList2 when its dialog is cancelled.
 */
class WhiteList2CancelListener implements DialogInterface.OnCancelListener {
    final WhiteList2 list;
    WhiteList2CancelListener(WhiteList2 list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.saveFamilyCallback != null){
            list.saveFamilyCallback.cancel();
        }
    }
}
