/*
 * Receives the reply to a fence save and picks the next step from the activity's mode. In
 * "mode_edit" it reports the message and hands the new fence id back to the caller. In any other
 * mode it builds a bind request for that fence id and the activity's ward and sends it, with
 * FenceAddResultAction taking the reply and FenceSubmitErrorAction any error. Both helpers reach
 * the activity and progress dialog through this instance's fields. A reply whose isSuccess is
 * false gets no further handling here.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.domain.http.api.FenceService;
import com.dorlevel.cetc_parents.domain.http.request.FenceBindRequest;
import com.dorlevel.cetc_parents.domain.http.response.FidResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

class FenceSubmitAction implements Action1<FidResponse> {

    /**
     * FenceAddResultAction and FenceSubmitErrorAction read these three fields through their
     * submitter reference and hold no copies of their own.
     */
    final FenceActivity activity;
    final FenceService api;
    final ProgressDialogFragment progressDialog;

    FenceSubmitAction(FenceActivity activity, FenceService api, ProgressDialogFragment progressDialog) {
        this.activity = activity;
        this.api = api;
        this.progressDialog = progressDialog;
    }

    @Override
    public void call(FidResponse fidResponse) {
        if (fidResponse.isSuccess()) {
            // The constant comes first, so a null mode goes to the bind branch instead of
            // throwing.
            if ("mode_edit".equals(activity.mode)) {
                ToastUtil.makeToast(activity, fidResponse.getMessage()).show();

                Intent data = new Intent();
                data.putExtra("fence_id", fidResponse.getFid());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else {
                // 绑定围栏
                final Calendar startTime = Calendar.getInstance();
                // Days 1 to 7 and the 00:00,23:59 fragment cover the whole week. Start and end are
                // both the moment this reply is handled.
                final Calendar endTime = Calendar.getInstance();
                FenceBindRequest requestFenceBind = new FenceBindRequest()
                        .setAuthKey(GuardApplication.from(activity).getUserToken())
                        .setWardType(WardType.WARD.getCode())
                        .setWarnType("3")
                        .setFenceIds(fidResponse.getFid())
                        .setWardIds(activity.ward.getId())
                        .setPeriod("1")
                        .setDays("1,2,3,4,5,6,7")
                        .setTimeFrags("00:00,23:59")
                        .setOperator("1")
                        .setStartTime(startTime.getTimeInMillis())
                        .setEndTime(endTime.getTimeInMillis());
                // observeOn delivers the reply and error callbacks on the Android main thread,
                // which the toast, dialog and finish() calls in those handlers need.
                api.bindFence(requestFenceBind)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FenceAddResultAction(this, requestFenceBind), new FenceSubmitErrorAction(this));
            }
        }
    }
}
