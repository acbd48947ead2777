/*
 * Collects a device IMEI and activation code, typed in or scanned, and returns them to the caller
 * with RESULT_OK as "imei" and "activeCode" extras. confirm returns the typed values once both
 * fields have text. scan either opens the capture screen under request 1024 or closes this screen,
 * depending on the "extra.from_pre" flag. A successful scan result is passed on with the same two
 * keys.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.MipcaActivityCapture;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ToastUtil;

/**
 * 添加终端的时候手动输入IMEI 或者激活码
 */
public class InputCodeActivity extends BaseActivity {

    @InjectView(R.id.imei)
    EditText imeiInput;
    @InjectView(R.id.activeCode)
    EditText activeCodeInput;

    @OnClick(R.id.scan)
    void scan() {
        // Without the flag the screen finishes with no result set, so the caller gets
        // RESULT_CANCELED unless a result was set earlier.
        if (getIntent().getBooleanExtra("extra.from_pre", false)) {
            Intent intent = new Intent(this, MipcaActivityCapture.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1024);
        } else {
            this.finish();
        }
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // The fields are checked in order and only the first empty one is reported. Nothing is
        // returned until both have text.
        if (TextUtils.isEmpty(imeiInput.getText())) {
            ToastUtil.makeToast(this,
                    "请输入终端IME号").show();
        } else if (TextUtils.isEmpty(activeCodeInput.getText())) {
            ToastUtil.makeToast(this,
                    "请输入激活码").show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("imei", String.valueOf(imeiInput.getText()));
            bundle.putString("activeCode", String.valueOf(activeCodeInput.getText()));
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1024 is forwarded. Any other result, including a
        // cancelled scan, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("imei", data.getStringExtra("imei"));
            bundle.putString("activeCode", data.getStringExtra("activeCode"));
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_input_code);
    }
}
