/*
 * Belongs to WhiteList2's loading dialog and reads queryCallback only when cancelled, so it works
 * even when the dialog is set up before the query request is stored.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog also cancels the pending query request, if one exists.
 */
class WhiteList2LoadCancelListener implements DialogInterface.OnCancelListener {
    final WhiteList2 whiteList;

    WhiteList2LoadCancelListener(WhiteList2 whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (whiteList.queryCallback != null) {
            whiteList.queryCallback.cancel();
        }
    }
}
