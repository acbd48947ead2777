/*
 * Cancelling the ward-check progress dialog cancels the login's pending ward query, when there is
 * one, through the shared activity field.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.DialogInterface;

class BindCancelListener implements DialogInterface.OnCancelListener {
    final LoginResultCallback parentCallback;

    BindCancelListener(LoginResultCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (parentCallback.activity.wardCheckCallback != null) {
            parentCallback.activity.wardCheckCallback.cancel();
        }
    }
}
