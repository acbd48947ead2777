/*
 * Error handler that shows the same check-the-network notice as FenceSubmitErrorAction and
 * dismisses a progress dialog, whatever the throwable. It takes the activity and progress dialog
 * directly, so it needs no FenceSubmitAction.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import rx.functions.Action1;

class FenceUpdateErrorAction implements Action1<Throwable> {
    final FenceActivity activity;
    final ProgressDialogFragment progressDialog;

    FenceUpdateErrorAction(FenceActivity activity, ProgressDialogFragment progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void call(Throwable throwable) {
        NoticeDialog.newInstance("请检查网络")
                .showIn(activity.getSupportFragmentManager());
        progressDialog.dismiss();
    }
}
