/*
 * When the dialog this is attached to is cancelled, it cancels the fragment's trackCallback if one
 * is set.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;

class CalendarCancelListener implements DialogInterface.OnCancelListener {
    final CalendarFragment fragment;

    CalendarCancelListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // If trackCallback is null, cancelling the dialog does nothing.
        if (fragment.trackCallback != null) {
            fragment.trackCallback.cancel();
        }
    }
}
