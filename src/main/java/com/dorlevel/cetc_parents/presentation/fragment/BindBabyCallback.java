/*
 * Reports the result of the baby-binding request from step four: the server message appears as a
 * toast when binding succeeds, and in a notice dialog when it is refused; a network failure shows
 * a fixed notice.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;

import retrofit.RetrofitError;
import retrofit.client.Response;

class BindBabyCallback extends BaseCallback<TextResponse> {

    final BindBabyStep4Fragment fragment;

    BindBabyCallback(BindBabyStep4Fragment fragment, ProgressDialogFragment progressFragment) {
        super(progressFragment);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TextResponse response, Response response2) {
        // A null body does nothing at all, neither toast nor dialog.
        if (response != null) {
            if (!response.isSuccess()) {
                NoticeDialog.newInstance(response.getMessage()).showIn(fragment.getFragmentManager());
            } else {
                ToastUtil.makeToast(fragment.getActivity(), response.getMessage()).show();
            }
        }
    }

    @Override
    public void onFailure(RetrofitError error) {
        NoticeDialog.newInstance("请检查网络").showIn(fragment.getFragmentManager());
    }
}
