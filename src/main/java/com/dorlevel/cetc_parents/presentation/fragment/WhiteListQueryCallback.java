/*
 * Handles the result of a WhiteList2 query for device parameters. On success, the first
 * DeviceParam in the result is passed to whiteList.applySavedNumbers. A failure reported by the
 * server shows the response message, and a network failure shows a fixed notice, each in a
 * NoticeDialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;

class WhiteListQueryCallback extends BaseCallback<DeviceParamListResponse> {
    final WhiteList2 whiteList;

    WhiteListQueryCallback(WhiteList2 whiteList, ProgressDialogFragment dialogFragment) {
        super(dialogFragment);
        this.whiteList = whiteList;
    }

    @Override
    public void onSuccess(DeviceParamListResponse response, Response response2) {
        // A null response body gives no feedback at all.
        if (response != null) {
            if (response.isSuccess()) {
                List<DeviceParam> list = response.getResult();
                // A null or empty list leaves the whitelist unchanged. If several entries arrive,
                // only the first is applied.
                if (list != null && !list.isEmpty()) {
                    DeviceParam dp = list.get(0);
                    whiteList.applySavedNumbers(dp);
                }
            } else {
                NoticeDialog.newInstance(response.getMessage()).showIn(whiteList.getFragmentManager());
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(whiteList.getFragmentManager());
    }
}
