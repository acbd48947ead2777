/*
 * Loads the saved numbers for the white list screen: on success the first device parameter entry
 * of the result, if any, is applied to the list; a refusal or network failure shows a notice
 * dialog, and a null reply does nothing.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import java.util.List;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WhiteListLoadCallback extends BaseCallback<DeviceParamListResponse> {

    final WhiteList list;

    WhiteListLoadCallback(WhiteList list, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.list = list;
    }

    @Override
    public void onSuccess(DeviceParamListResponse response, Response response2) {
        if (response != null) {
            if (response.isSuccess()) {
                List<DeviceParam> params = response.getResult();
                // An empty or null result leaves the fields untouched; later entries are ignored,
                // so a result of three applies only item zero.
                if(params != null && !params.isEmpty()){
                    list.applySavedNumbers(params.get(0));
                }
            } else {
                NoticeDialog.newInstance(response.getMessage()).showIn(list.getFragmentManager());
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(list.getFragmentManager());
    }
}
