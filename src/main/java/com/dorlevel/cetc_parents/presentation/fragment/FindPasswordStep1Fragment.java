/*
 * Carries out the first step of password recovery. It fetches an image code as soon as its view
 * exists, then takes an account name and the code the user typed. goNext checks that both are
 * filled in, shows a cancelable progress dialog, and asks AuthService for a verification code. The
 * callback it passes holds this fragment, that progress dialog and the account. goToStep2 replaces
 * this step with the next one and carries the account along.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.AuthService;
import com.dorlevel.cetc_parents.domain.http.request.ImageCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.request.VerifyCodeFetchRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.type.PlatformLevel;

public class FindPasswordStep1Fragment extends BaseFragment {
    @InjectView(R.id.find_password_fragment_edit_text_account_number)
    EditText edtName;

    @InjectView(R.id.find_password_fragment_image_code)
    ImageView imgCode;

    @InjectView(R.id.find_password_fragment_edit_text_image_code)
    EditText edtImageCode;

    /**
     * Holds the callback of the latest verification request; each valid goNext replaces it.
     */
    BaseCallback<BaseResponse> callback;

    final void doNothing() {
    }

    /**
     * Adding the change to the back stack lets back navigation return to this step.
     */
    final void goToStep2(String phone) {
        fragmentManager.beginTransaction()
                .replace(R.id.frame_container, FindPasswordStep2Fragment.newInstance(phone))
                .addToBackStack(null)
                .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_password_step1;
    }

    /**
     * Checks the fields in order and shows a notice only for the first empty one, so an empty
     * account hides the message about the code.
     */
    private boolean validateInput(){
        boolean valid = false;
        if (TextUtils.isEmpty(edtName.getText())) {
            NoticeDialog.newInstance("请输入您的账号").showIn(fragmentManager);
        }else if (TextUtils.isEmpty(edtImageCode.getText())) {
            NoticeDialog.newInstance("请输入验证码").showIn(fragmentManager);
        } else {
            valid = true;
        }
        return valid;
    }

    @OnClick(R.id.fragment_find_password_btn_next)
    void goNext() {
        if (validateInput()){
            ProgressDialogFragment progress = ProgressDialogFragment
                    .newInstance("验证码获取中...");
            progress.setCancelListener(new FindPasswordStep1CancelListener(this));
            progress.showDialog(fragmentManager);
            String phone = String.valueOf(edtName.getText());
            VerifyCodeFetchRequest request = new VerifyCodeFetchRequest();
            request.setUsername(phone);
            request.setType(PlatformLevel.Ward.getCode());
            // The image code is sent lower-cased, so "AbC" goes out as "abc".
            request.setImageCode(edtImageCode.getText().toString().toLowerCase());
            callback = new FindPasswordStep1CheckCallback(this, progress, phone);
            new AuthService().getVerifyCode(request, callback);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        finishActivity();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches an image code as soon as the view exists, so one is on screen before the user
        // starts typing.
        updateImageCode();
    }

    @OnClick(R.id.find_password_fragment_image_code)
    void updateImageCode()
    {
        // Builds a new request on every tap; FindPasswordStep1ImageCodeCallback receives the
        // result and holds this fragment.
        ImageCodeFetchRequest req = new ImageCodeFetchRequest();
        AuthService authService = new AuthService();
        authService.getImageVerifyCode(req,new FindPasswordStep1ImageCodeCallback(this));
    }

}
