/*
 * On any error from the bind request, shows a dialog asking the user to check the network and
 * dismisses the progress dialog of the FenceSubmitAction that created this handler. The throwable
 * itself is not inspected.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;

import rx.functions.Action1;

class FenceSubmitErrorAction implements Action1<Throwable> {
    final FenceSubmitAction submitter;

    FenceSubmitErrorAction(FenceSubmitAction submitter) {
        this.submitter = submitter;
    }

    @Override
    public void call(Throwable throwable) {
        NoticeDialog.newInstance("请检查网络")
                .showIn(submitter.activity.getSupportFragmentManager());
        submitter.progressDialog.dismiss();
    }
}
