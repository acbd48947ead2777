/*
 * Error path of the fence bind request. It reports a network problem and dismisses the progress
 * dialog owned by the parent FenceUpdateAction.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import rx.functions.Action1;

class FenceCreateErrorAction implements Action1<Throwable> {
    final FenceUpdateAction parentAction;

    FenceCreateErrorAction(FenceUpdateAction parentAction) {
        this.parentAction = parentAction;
    }

    public void onError(Throwable throwable) {
        NoticeDialog.newInstance("请检查网络").showIn(parentAction.activity.getSupportFragmentManager());
        // The progress fragment belongs to the parent action, so this dialog is shared with the
        // save step.
        parentAction.fragment.dismiss();
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
}
