/*
 * Reads device parameters before remote voice starts. It takes the first DeviceParam's
 * comma-separated family numbers and passes the first number to MainActivity.sendCmd. If no family
 * number is set, it tells the user that remote voice needs one. Rejected replies and transport
 * errors each show a dialog.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.text.TextUtils;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

class VoiceQueryCallback extends BaseCallback<DeviceParamListResponse> {
    final MainActivity activity;

    VoiceQueryCallback(MainActivity activity, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(DeviceParamListResponse paramListResponse, Response response) {
        if (paramListResponse == null) {
            return;
        }
        // A rejected reply shows the server message and stops, so no command is sent.
        if (!paramListResponse.isSuccess()) {
            NoticeDialog.newInstance(paramListResponse.getMessage()).showIn(activity.getSupportFragmentManager());
            return;
        }
        List<DeviceParam> result = paramListResponse.getResult();
        // A null or empty parameter list ends silently, and no command is sent.
        if (result == null || result.isEmpty()) {
            return;
        }
        DeviceParam one = result.get(0);
        String familyNumbers = one.getFamilyNumbers();
        // TextUtils.isEmpty treats both null and "" as no family number bound.
        if (TextUtils.isEmpty(familyNumbers)) {
            NoticeDialog.newInstance("没有绑定亲情号码，不能远程语音").showIn(activity.getSupportFragmentManager());
        } else {
            // The numbers are split on commas and only the first is used. For example, "111,222"
            // sends "111". A leading comma gives "" as the first entry.
            String[] split = familyNumbers.split(",");
            String firstString = split[0];
            activity.sendCmd(firstString);
        }
    }

    @Override
    public void onFailure(RetrofitError retrofitError) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
    }

}
