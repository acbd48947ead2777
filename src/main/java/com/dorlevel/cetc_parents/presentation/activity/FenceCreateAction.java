/*
 * Handles the reply to binding a newly created fence to a ward, on the main thread as
 * FenceUpdateAction arranges. On success it shows the server message, returns the fence id to the
 * caller and closes the editor. On failure it shows the server message in a dialog and leaves the
 * editor open.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlevel.cetc_parents.domain.http.request.FenceBindRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import rx.functions.Action1;

class FenceCreateAction implements Action1<BaseResponse> {
    final FenceUpdateAction parentAction;
    final FenceBindRequest request;

    FenceCreateAction(FenceUpdateAction parentAction, FenceBindRequest request) {
        this.parentAction = parentAction;
        this.request = request;
    }

    public void onCreateResult(BaseResponse baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtil.makeToast(parentAction.activity, baseResponse.getMessage()).show();
            Intent intent = new Intent();
            // The id comes from the bind request, which was filled from the create reply's fid, so
            // the caller gets the new fence.
            intent.putExtra("fence_id", request.getFenceIds());
            parentAction.activity.setResult(Activity.RESULT_OK, intent);
            parentAction.activity.finish();
        } else {
            // The editor stays open so the user can retry.
            NoticeDialog.newInstance(baseResponse.getMessage()).showIn(parentAction.activity.getSupportFragmentManager());
        }
    }

    @Override
    public void call(BaseResponse response) {
        onCreateResult(response);
    }
}
