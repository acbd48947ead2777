/*
 * Runs when the user confirms the delete dialog: it reaches the activity through the trash
 * listener's adapter and deletes that listener's fence.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import dialog.callback.ConfirmCallback;

class DeleteFenceConfirmListener implements ConfirmCallback {
    final FenceTrashClickListener trashListener;

    DeleteFenceConfirmListener(FenceTrashClickListener trashListener) {
        this.trashListener = trashListener;
    }

    @Override
    public void onConfirm() {
        trashListener.adapter.activity.deleteFence(trashListener.fence);
    }
}
