/*
 * Loads the user's wards into MainActivity. A successful reply replaces the activity's ward list
 * and selects the last ward in it. An empty result shows a "no ward found" notice. A rejected
 * reply shows the server message, and a transport error shows a network notice.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.WardListResponse;
import com.dorlevel.cetc_parents.message.CollectionUtils;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

class WardQueryCallback extends BaseCallback<WardListResponse> {
    final MainActivity activity;

    WardQueryCallback(MainActivity activity, ProgressDialogFragment progressDialogFragment) {
        super(progressDialogFragment);
        this.activity = activity;
    }

    @Override
    public void onSuccess(WardListResponse wardListResponse, Response response) {
        // A null body is ignored and the current wards stay as they are.
        if (wardListResponse == null) {
            return;
        }
        if (!wardListResponse.isSuccess()) {
            NoticeDialog.newInstance(wardListResponse.getMessage()).showIn(activity.fragmentManager);
        } else {
            // The activity's list is overwritten before the emptiness check, so an empty or null
            // result still clears the previously loaded wards.
            activity.wards = wardListResponse.getResult();
            if (CollectionUtils.isEmpty(activity.wards)) {
                NoticeDialog.newInstance("没有查询到任何宝宝信息").showIn(activity.fragmentManager);
            } else {
                // The last entry is chosen. With three wards, index 2 is selected.
                activity.selectWard(activity.wards.get(activity.wards.size() - 1));
                // The toast shows only when a ward was selected, and it uses the server's message.
                ToastUtil.makeToast(activity, wardListResponse.getMessage()).show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(activity.fragmentManager);
    }
}
