/*
 * Handles the reply to saving family numbers: success marks them as set on the list and shows the
 * server message as a toast without leaving the screen, while a refusal or network failure shows a
 * notice dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WhiteListSaveCallback extends BaseCallback<BaseResponse> {

    final WhiteList list;

    WhiteListSaveCallback(WhiteList list, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.list = list;
    }

    @Override
    public void onSuccess(BaseResponse response, Response response2) {
        if(response != null) {
            if (response.isSuccess()) {
                // Unlike the add callback, saving does not call proceedToComplete; only this flag
                // records it.
                list.familyNumbersSet = true;
                ToastUtil.makeToast(list.getActivity(), response.getMessage()).show();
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
