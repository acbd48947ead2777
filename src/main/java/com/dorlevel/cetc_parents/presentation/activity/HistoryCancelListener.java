/*
 * Cancelling the history progress dialog cancels HistoryMessageActivity's pending requestCallback.
 * Nothing happens when no request has been stored yet.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class HistoryCancelListener implements DialogInterface.OnCancelListener {
    final HistoryMessageActivity activity;

    HistoryCancelListener(HistoryMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (activity.requestCallback != null) {
            activity.requestCallback.cancel();
        }
    }
}
