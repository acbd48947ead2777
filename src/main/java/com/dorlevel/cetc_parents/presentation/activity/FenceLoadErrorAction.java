/*
 * Error path for loading fence data in FenceEditActivity. It shows a network notice, then
 * dismisses the progress dialog passed in by the caller.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import rx.functions.Action1;

class FenceLoadErrorAction implements Action1<Throwable> {
    final FenceEditActivity activity;
    final ProgressDialogFragment fragment;

    FenceLoadErrorAction(FenceEditActivity activity, ProgressDialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void onError(Throwable throwable) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
        // The fragment is dismissed after the notice is shown, so the user gets feedback before
        // the spinner disappears.
        fragment.dismiss();
    }

    @Override
    public void call(Throwable throwable) {
        onError(throwable);
    }
}
