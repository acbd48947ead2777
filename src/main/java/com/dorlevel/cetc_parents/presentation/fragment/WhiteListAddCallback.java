/*
 * Handles the reply to adding the white list: success marks the list as set, shows the server
 * message as a toast and continues with the list's completion step, while a refusal or network
 * failure shows a notice dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WhiteListAddCallback extends BaseCallback<BaseResponse> {

    final WhiteList list;

    WhiteListAddCallback(WhiteList list, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.list = list;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        if (response != null) {
            if (response.isSuccess()) {
                // Set before proceedToComplete runs, so that step already sees the white list as
                // saved.
                list.whiteListSet = true;
                ToastUtil.makeToast(list.getActivity(), response.getMessage()).show();
                list.proceedToComplete();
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
