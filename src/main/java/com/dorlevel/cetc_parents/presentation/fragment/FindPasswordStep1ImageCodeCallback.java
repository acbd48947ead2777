package com.dorlevel.cetc_parents.presentation.fragment;

import android.text.TextUtils;

import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.response.ResultTextResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 图形验证码
 */
class FindPasswordStep1ImageCodeCallback extends BaseCallback<ResultTextResponse> {
    final FindPasswordStep1Fragment fragment;

    FindPasswordStep1ImageCodeCallback(FindPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onSuccess(ResultTextResponse result, Response response) {
      // A null, unsuccessful or empty result goes to doNothing; otherwise the result text
      // is loaded as the image URI.
      if (result == null
                || !result.isSuccess()
                || TextUtils.isEmpty(result.getResult())) {
            fragment.doNothing();
            return;
        }

        // 显示图片
        ImageLoader.getInstance().displayImage(result.getResult(), fragment.imgCode);
    }

    /**
     * Network errors leave the current image in place.
     */
    @Override public void onFailure(RetrofitError error) {
        // 不做处理
    }
}
