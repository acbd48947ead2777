/*
 * Reads WhiteList2's saveWhiteListCallback when the dialog is cancelled and stops the white-list
 * save stored then. The family-number save has its own listener and field.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog also cancels the pending save request, if one exists.
 */
class WhiteList2WhiteListCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList2 whiteList;

    WhiteList2WhiteListCancelListener(WhiteList2 whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (whiteList.saveWhiteListCallback != null) {
            whiteList.saveWhiteListCallback.cancel();
        }
    }
}
