/*
 * Reads WhiteList2's saveFamilyCallback at cancel time, so it stops whichever family-number
 * request is stored then and leaves the white-list save callback alone.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancels the family-number save request of WhiteList2 when its dialog is cancelled.
 */
class WhiteList2FamilyNumbersCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList2 list;
    WhiteList2FamilyNumbersCancelListener(WhiteList2 list) {
        this.list = list;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(list.saveFamilyCallback != null){
            list.saveFamilyCallback.cancel();
        }
    }
}
