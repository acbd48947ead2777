/*
 * Lets the user view and save two phone-number groups for the ward carried in the host activity's
 * intent: two family numbers and five white-list contacts. After the activity is created, a
 * present ward triggers a parameter query behind a cancellable progress dialog, and
 * applySavedNumbers can lay comma-separated saved values into the fields by position. Each save
 * button checks that its group has at least one filled field, joins the filled ones with commas,
 * and sends them under that group's command type, with both saves using the same callback class.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.InjectViews;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.GuardApplication;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.domain.BaseCallback;
import com.dorlevel.cetc_parents.domain.http.api.CmdService;
import com.dorlevel.cetc_parents.domain.http.request.ParamSetRequest;
import com.dorlevel.cetc_parents.domain.http.request.ParamQueryRequest;
import com.dorlevel.cetc_parents.domain.http.response.BaseResponse;
import com.dorlevel.cetc_parents.domain.http.response.DeviceParamListResponse;
import com.dorlevel.cetc_parents.domain.model.DeviceParam;
import com.dorlevel.cetc_parents.domain.model.Ward;

import java.util.List;

public class WhiteList2 extends BaseFragment {

    /**
     * Family inputs num1 and num2, read and written by list index.
     */
    @InjectViews(value = { R.id.num1, R.id.num2 })
    List<EditText> editTextList_familyNumbers;

    /**
     * White-list inputs num3 to num7, in id order.
     */
    @InjectViews(value = { R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7 })
    List<EditText> editTextList_whiteList;

    /**
     * Stays null when the intent has no ward; every query and send path checks for that first.
     */
    private Ward ward;

    final void applySavedNumbers(DeviceParam deviceParam) {
        // Returns early on null, leaving the fields unchanged.
        if (deviceParam == null) {
            return;
        }
        String whiteLists;
        String familyNumbers = deviceParam.getFamilyNumbers();
        if (!TextUtils.isEmpty(familyNumbers)) {
            // Sets fields by index while both a field and a value remain. "111,222,333" fills num1
            // and num2 and ignores 333, and "111" fills only num1. Trailing empty values are
            // dropped by String.split.
            String[] split = familyNumbers.split(",");
            int i = 0;

            int size = this.editTextList_familyNumbers.size();
            int length = split.length;
            while (i < size && i < length) {
                this.editTextList_familyNumbers.get(i).setText(split[i]);
                ++i;
            }
        }

        whiteLists = deviceParam.getWhiteLists();
        if (!TextUtils.isEmpty(whiteLists)) {
            // The same fill for the white-list fields: two values fill num3 and num4 and leave
            // num5 to num7 unchanged.
            String[] split = whiteLists.split(",");
            int i = 0;

            int size = this.editTextList_whiteList.size();
            int length = split.length;
            while (i < size && i < length) {
                this.editTextList_whiteList.get(i).setText(split[i]);
                ++i;
            }
        }
    }

    BaseCallback<BaseResponse> saveFamilyCallback;

    /**
     * Returns true on the first field with any text, whitespace included; otherwise it shows the
     * family notice and returns false.
     */
    private boolean validateFamilyNumbers() {
        for (EditText editText : editTextList_familyNumbers) {
            CharSequence text = editText.getText();
            if (!TextUtils.isEmpty(text)) {
                return true;
            }
        }

        NoticeDialog.newInstance("至少设置一个亲情号码").showIn(getFragmentManager());
        return false;
    }

    /**
     * The same check over the five white-list fields, with the contacts notice on failure.
     */
    private boolean validateWhiteList() {
        for (EditText editText : editTextList_whiteList) {
            CharSequence text = editText.getText();
            if (!TextUtils.isEmpty(text)) {
                return true;
            }
        }

        NoticeDialog.newInstance("至少设置一个常用联系人").showIn(getFragmentManager());
        return false;
    }

    /**
     * Joins filled family fields with commas by prefixing each with a comma and removing the first
     * one: "555" and "" give ",555", which becomes "555". Empty fields are skipped, so no doubled
     * commas appear.
     */
    private String buildFamilyNumbersText() {
        String result = "";
        for (EditText editText : editTextList_familyNumbers) {
            CharSequence text = editText.getText();
            String phoneNumber = String.valueOf(text);

            if (!TextUtils.isEmpty(phoneNumber)) {
                result = result.concat(",").concat(phoneNumber);
            }
        }

        // The first comma is always the leading separator whenever result is non-empty; an empty
        // result stays empty.
        result = result.replaceFirst(",", "");
        return result;
    }

    /**
     * Needs a non-null ward, which saveFamilyNumbers checks before calling it.
     */
    private void sendFamilyNumbers() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("设置亲情号码...");
        progressDialog.setCancelListener(new WhiteList2FamilyNumbersCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        ParamSetRequest request = new ParamSetRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        request.setImei(ward.getImei());
        request.setCmdType("QQHM");
        request.setCmdOperator("1");
        // The comma-joined family numbers, for example "555,666".
        request.setCmdInfo(buildFamilyNumbersText());

        // This callback instance is held in saveFamilyCallback and replaced on the next send.
        saveFamilyCallback = new WhiteListMessageCallback(this, progressDialog);
        new CmdService().setParams(request, saveFamilyCallback);
    }

    /**
     * The same join over the white-list fields: "1", "", "3", "", "" give "1,3".
     */
    private String buildWhiteListText() {
        String result = "";
        for (EditText editText : editTextList_whiteList) {
            CharSequence text = editText.getText();
            String phoneNumber = String.valueOf(text);

            if (!TextUtils.isEmpty(phoneNumber)) {
                result = result.concat(",").concat(phoneNumber);
            }
        }

        result = result.replaceFirst(",", "");
        return result;
    }

    BaseCallback<BaseResponse> saveWhiteListCallback;

    /**
     * Mirrors sendFamilyNumbers for the white-list group, with its own command type, cancel
     * listener and callback.
     */
    private void sendWhiteList() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("设置白名单...");
        progressDialog.setCancelListener(new WhiteList2WhiteListCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        ParamSetRequest request = new ParamSetRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        request.setImei(ward.getImei());
        request.setCmdType("CYLXR");
        request.setCmdOperator("1");
        request.setCmdInfo(buildWhiteListText());

        // Same callback class as the family save, built with this send's progress dialog.
        saveWhiteListCallback = new WhiteListMessageCallback(this, progressDialog);
        new CmdService().setParams(request, saveWhiteListCallback);
    }

    BaseCallback<DeviceParamListResponse> queryCallback;

    /**
     * Called from onActivityCreated, after onAttach has read ward from the intent, when a ward is
     * present.
     */
    private void queryNumbers() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("查询亲情号码和白名单...");
        progressDialog.setCancelListener(new WhiteList2LoadCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        // Carries token, ward id and IMEI only; the response type covers both number groups.
        ParamQueryRequest request = new ParamQueryRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        request.setImei(ward.getImei());

        queryCallback = new WhiteListQueryCallback(this, progressDialog);
        new CmdService().getParams(request, queryCallback);
    }

    @Override
    protected int getLayoutId() {
        // The same layout resource as WhiteList, so the ids bound for the save buttons and num1 to
        // num7 match.
        return R.layout.black_list2;
    }
    
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a ward there is nothing to query, and the fields keep their inflated contents.
        if (ward != null) {
            queryNumbers();
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        Intent intent = activity.getIntent();
        // ward is null when the intent has no "ward" extra. The load and save handlers check for
        // that.
        ward = intent.getParcelableExtra("ward");
    }
    
    @OnClick(R.id.save_button)
    void saveFamilyNumbers() {
        // An empty group shows its notice even without a ward; a filled group sends only when a
        // ward is present.
        if (validateFamilyNumbers()) {
            if (ward != null) {
                sendFamilyNumbers();
            }
        }
    }
    
    @OnClick(R.id.save_button2)
    void saveWhiteList() {
        // The same check order for the white-list group.
        if (validateWhiteList()) {
            if (ward != null) {
                sendWhiteList();
            }
        }
    }
}
