/*
 * Handles the reply to a ward update. On success it toasts the server message, returns RESULT_OK
 * with the ward under the extra key "ward", and finishes. A rejection shows its message in a
 * notice dialog and a network failure shows a fixed notice, both leaving the activity open.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.app.Activity;
import android.content.Intent;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.EmptyResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WardSaveCallback extends BaseCallback<EmptyResponse> {
    WardSaveCallback(WardDetailsActivity activity, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(EmptyResponse result, Response response) {
        if(result != null) {
            if(!result.isSuccess()) {
                NoticeDialog.newInstance(result.getMessage()).showIn(activity.getSupportFragmentManager());
            } else {
                ToastUtil.makeToast(activity, result.getMessage()).show();
                // The result must be set before finish() so the caller receives it along with the
                // ward.
                activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("ward", activity.ward));
                activity.finish();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("更新失败").showIn(activity.getSupportFragmentManager());
    }

    final WardDetailsActivity activity;
}
