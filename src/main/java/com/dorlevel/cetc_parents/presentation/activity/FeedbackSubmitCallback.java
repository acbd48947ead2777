/*
 * Handles the reply to a feedback submission. A successful result's message is shown as a toast,
 * and a failed one's in a notice dialog. A network failure shows a fixed notice dialog, and a null
 * result shows nothing.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.message.ToastUtil;
import com.dorlevel.cetc_parents.presentation.fragment.NoticeDialog;
import com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment;

import retrofit.RetrofitError;
import retrofit.client.Response;

    class FeedbackSubmitCallback extends BaseCallback<BaseResponse> {
        FeedbackSubmitCallback(FeedbackActivity activity, ProgressDialogFragment progressFragment) {
            super(progressFragment);
            this.activity = activity;
        }

        @Override
        public void onSuccess(BaseResponse result, Response response) {
            if (result != null) {
                if (result.isSuccess()) {
                    // Nothing else changes on success; the activity stays open.
                    ToastUtil.makeToast(activity, result.getMessage()).show();
                } else {
                    NoticeDialog.newInstance(result.getMessage()).showIn(activity.getSupportFragmentManager());
                }
            }
        }

        @Override
        public void onFailure(RetrofitError error) {
            // The error's own text is not shown; every network failure gets the same notice.
            NoticeDialog.newInstance("请检查网络").showIn(activity.getSupportFragmentManager());
        }

        final FeedbackActivity activity;
}
