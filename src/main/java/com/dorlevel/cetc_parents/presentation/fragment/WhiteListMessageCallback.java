/*
 * Handles the result of a WhiteList2 request that returns only a BaseResponse. The message of any
 * non-null response is shown in a NoticeDialog over the whitelist's fragment manager, and a
 * network failure shows a fixed notice instead.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;

class WhiteListMessageCallback extends BaseCallback<BaseResponse> {
    final WhiteList2 whiteList;

    WhiteListMessageCallback(WhiteList2 whiteList, ProgressDialogFragment dialogFragment) {
        super(dialogFragment);
        this.whiteList = whiteList;
    }

    @Override
    public void onSuccess(BaseResponse baseResponse, Response response) {
        // isSuccess is not checked here, so both success and error messages are shown to the user.
        if (baseResponse != null) {
            NoticeDialog.newInstance(baseResponse.getMessage()).showIn(whiteList.getFragmentManager());
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(whiteList.getFragmentManager());
    }
}
