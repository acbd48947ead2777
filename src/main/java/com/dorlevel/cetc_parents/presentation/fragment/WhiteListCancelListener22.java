package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

/**
 * Cancelling the progress dialog also cancels the pending query request, if one exists.
 */
class WhiteListCancelListener22 implements DialogInterface.OnCancelListener {
    final WhiteList2 whiteList;

    WhiteListCancelListener22(WhiteList2 whiteList) {
        this.whiteList = whiteList;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (whiteList.queryCallback != null) {
            whiteList.queryCallback.cancel();
        }
    }
}
