/*
 * First step of adding a ward: the user scans a device code or types it in, and the fragment binds
 * the ward through WardService. Both screens return the imei and activation code with RESULT_OK.
 * onActivityResult() writes them onto the hosting AddBabyActivity and sets needsBind, and
 * onResume() then runs bindBaby() once. bindBaby() reads the nickname, sim, avatar URL and codes
 * from AddBabyActivity, adds the user token, and sends the request. Its callback also receives the
 * progress dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.MipcaActivityCapture;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.WardService;
import com.dorlevel.cetc_parents.domain.http.request.BindWardRequest;
import com.dorlevel.cetc_parents.domain.http.response.TextResponse;
import com.dorlevel.cetc_parents.domain.type.WardType;
import com.dorlevel.cetc_parents.message.AppConstants;
import com.dorlevel.cetc_parents.presentation.activity.AddBabyActivity;
import com.dorlevel.cetc_parents.presentation.activity.InputCodeActivity;

public class PrepareScanFragment extends BaseFragment {
    /**
     * Set when a scan or a manual entry succeeds. The bind is deferred to onResume() because
     * bindBaby() shows a dialog fragment, and committing one before the fragment's state is
     * restored can throw.
     */
    boolean needsBind;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // 4097: result of the QR scan, 4098: result of the manual code input
            switch (requestCode) {
                case 4097:
                    // Both cases store the "imei" and "activeCode" extras on AddBabyActivity.
                    // bindBaby() reads them back from there.
                    if (getActivity() instanceof AddBabyActivity) {
                        ((AddBabyActivity) getActivity()).imei = data.getStringExtra
                                ("imei");
                        ((AddBabyActivity) getActivity()).activationCode = data.getStringExtra
                                ("activeCode");
                        needsBind = true;
                    }
                    break;
                case 4098:
                    // Outside AddBabyActivity the returned extras are dropped and needsBind stays
                    // unset, so no bind follows.
                    if (getActivity() instanceof AddBabyActivity) {
                        ((AddBabyActivity) getActivity()).imei = data.getStringExtra
                                ("imei");
                        ((AddBabyActivity) getActivity()).activationCode = data.getStringExtra
                                ("activeCode");
                        needsBind = true;
                    }
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsBind) {
            bindBaby();
            // Cleared after bindBaby() has sent the request, so a later resume does not send it
            // again.
            needsBind = false;
        }
    }

    /**
     * Builds the bind request from AddBabyActivity fields; the avatar URL goes to head.
     */
    private void bindBaby() {
        ProgressDialogFragment dialog = ProgressDialogFragment.newInstance("绑定宝宝信息...");
        dialog.setCancelListener(new PrepareScanCancelListener(this));
        dialog.showDialog(getFragmentManager());
        BindWardRequest request;
        if (getActivity() instanceof AddBabyActivity) {
            request = new BindWardRequest();
            request.setNickname(((AddBabyActivity) getActivity()).nickname);
            request.setSim(((AddBabyActivity) getActivity()).sim);
            request.setAuthKey(GuardApplication.from(getActivity()).getUserToken());
            request.setActivationCode(((AddBabyActivity) getActivity()).activationCode);
            request.setImei(((AddBabyActivity) getActivity()).imei);
            request.setIndustryId(WardType.WARD.getCode());
            request.setSex(AppConstants.female ? "2" : "1");
            request.setHead(((AddBabyActivity) getActivity()).avatarUrl);
            WardService service = new WardService();
            // Stored in bindCallback, replacing any earlier callback; the callback gets this
            // fragment, the dialog and the request.
            bindCallback = new PrepareScanCallback(this, dialog, request);
            service.bindWard(request, bindCallback);
        }
    }

    BaseCallback<TextResponse> bindCallback;

    @InjectView(R.id.buy_device)
    TextView textView_buyDevice;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // As on the password screen, setFlags replaces all paint flags with the underline flag.
        textView_buyDevice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.scan_button)
    void scan() {
        Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
        // Both launchers set the same extra. A bind follows only if the screen returns RESULT_OK
        // with the imei and activeCode extras.
        intent.putExtra("extra.from_pre", true);
        startActivityForResult(intent, 4097);
    }

    @OnClick(R.id.type_manual)
    void typeManual() {
        Intent intent = new Intent(getActivity(), InputCodeActivity.class);
        intent.putExtra("extra.from_pre", true);
        startActivityForResult(intent, 4098);
    }

    @OnClick(R.id.buy_device)
    void buyDevice() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the store page in whichever app handles ACTION_VIEW for this URL.
        Uri uri = Uri.parse("http://store.example/index.htm?v=1");
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_baby2, container, false);
    }
}
