package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.domain.http.request.FenceBindRequest;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
import com.dorlevel.cetc_parents.domain.http.response.FidResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Handles the reply to storing a fence's shape. In "mode_edit" it returns the fence id to the
 * caller at once. Otherwise it binds the new fence to the current ward with a second request,
 * whose reply goes to FenceCreateAction and whose error goes to FenceCreateErrorAction. Both get
 * this object, and through it the activity and progress fragment.
 */
class FenceUpdateAction implements Action1<FidResponse> {
    final FenceEditActivity activity;
    final FenceService fenceApi;
    /**
     * Shared with FenceCreateErrorAction, which dismisses it when the bind request fails.
     */
    final ProgressDialogFragment fragment;

    FenceUpdateAction(FenceEditActivity activity, FenceService fenceApi, ProgressDialogFragment fragment) {
        this.activity = activity;
        this.fenceApi = fenceApi;
        this.fragment = fragment;
    }

    public void onFenceResult(FidResponse baseResponse) {
        // An unsuccessful reply stops here with no message.
        if (!baseResponse.isSuccess()) {
            return;
        }
        // Comparing from the literal means a null editMode counts as create mode and takes the
        // bind path.
        if ("mode_edit".equals(activity.editMode)) {
            ToastUtil.makeToast(activity, baseResponse.getMessage()).show();
            Intent intent = new Intent();
            intent.putExtra("fence_id", baseResponse.getFid());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // The binding covers every day, 1 through 7, over the window 00:00 to 23:59. The auth
            // key is the stored user token and the ward is the activity's current one.
            FenceBindRequest request = new FenceBindRequest()
                    .setAuthKey(GuardApplication.from(activity).getUserToken())
                    .setWardType(WardType.WARD.getCode())
                    .setWarnType("3")
                    .setFenceIds(baseResponse.getFid())
                    .setWardIds(activity.ward.getId())
                    .setPeriod("1")
                    .setDays("1,2,3,4,5,6,7")
                    .setTimeFrags("00:00,23:59").setOperator("1");
            // The reply is observed on the Android main thread because both result actions touch
            // the activity's UI and fragment manager.
            fenceApi.bindFence(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FenceCreateAction(this, request),
                            new FenceCreateErrorAction(this));
        }
    }

    @Override
    public void call(FidResponse response) {
        onFenceResult(response);
    }
}
