/*
 * Handles the server reply to the fence-binding request that FenceSubmitAction sends. On success
 * it toasts the reply message, returns the bound fence ids to the caller with RESULT_OK and closes
 * the activity. On failure it shows the reply message in a NoticeDialog and leaves the screen
 * open.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlevel.cetc_parents.domain.http.request.FenceBindRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;

import rx.functions.Action1;

class FenceAddResultAction implements Action1<BaseResponse> {
    final FenceSubmitAction submitter;
    final FenceBindRequest request;

    FenceAddResultAction(FenceSubmitAction submitter, FenceBindRequest request) {
        this.submitter = submitter;
        this.request = request;
    }

    @Override
    public void call(BaseResponse addResponse) {
        if (addResponse.isSuccess()) {
            ToastUtil.makeToast(submitter.activity, addResponse.getMessage()).show();

            Intent data = new Intent();
            // The "fence_id" extra key matches the edit path in FenceSubmitAction, so the caller
            // reads both outcomes the same way; the value is the id set from the earlier save
            // reply.
            data.putExtra("fence_id", request.getFenceIds());
            submitter.activity.setResult(Activity.RESULT_OK, data);
            submitter.activity.finish();
        } else {
            NoticeDialog noticeDialog = NoticeDialog.newInstance(addResponse.getMessage());
            noticeDialog.showIn(submitter.activity.getSupportFragmentManager());
        }
    }
}
