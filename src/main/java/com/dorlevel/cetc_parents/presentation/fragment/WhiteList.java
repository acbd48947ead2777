/*
 * Edits two groups of phone numbers for the ward found in the host activity's intent: two family
 * numbers and five white-list contacts, each group held as an ordered list of EditText views. When
 * a ward is present, the fragment queries its saved parameters once the activity is created,
 * behind a cancellable progress dialog; applySavedNumbers spreads comma-separated values from a
 * DeviceParam into the fields. Each save button first checks that its group has at least one
 * filled field, then joins the filled fields with commas and sends them as a parameter-set command
 * for that ward. proceedToComplete checks two flags before possibly showing a completion dialog.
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

public class WhiteList extends BaseFragment {

    /**
     * Family inputs in index order. applySavedNumbers and buildFamilyNumbersText both walk this
     * list, so list position maps to comma position.
     */
    @InjectViews(value = { R.id.num1, R.id.num2 })
    List<EditText> editTextList_familyNumbers;

    /**
     * White-list inputs num3 to num7, read and written by index in the same way.
     */
    @InjectViews(value = { R.id.num3, R.id.num4, R.id.num5, R.id.num6, R.id.num7 })
    List<EditText> editTextList_whiteList;

    /**
     * Read by proceedToComplete together with whiteListSet; both start false.
     */
    boolean familyNumbersSet;

    boolean whiteListSet;

    /**
     * Set in onAttach from the intent. While it is null, nothing is queried or sent.
     */
    private Ward ward;

    final void applySavedNumbers(DeviceParam deviceParam) {
        // A null DeviceParam leaves every field unchanged.
        if (deviceParam == null) {
            return;
        }
        String whiteLists;
        String familyNumbers = deviceParam.getFamilyNumbers();
        if (!TextUtils.isEmpty(familyNumbers)) {
            // Fills fields by position, up to the shorter of field count and value count. "a,b,c"
            // sets num1 to a and num2 to b and drops c, while "a" sets only num1 and leaves num2
            // as it was. String.split also drops trailing empty values, so "a,," yields one value.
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
            // The same positional fill for the five white-list fields: three values fill num3 to
            // num5 and leave num6 and num7 untouched.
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

    /**
     * Callback for the family-number save request, replaced on each send.
     */
    BaseCallback<BaseResponse> saveFamilyCallback;

    /**
     * Passes as soon as any one field has text. Whitespace-only text counts as filled, because
     * TextUtils.isEmpty only checks length.
     */
    private boolean validateFamilyNumbers() {
        for (EditText editText : editTextList_familyNumbers) {
            CharSequence text = editText.getText();
            if (!TextUtils.isEmpty(text)) {
                return true;
            }
        }

        // Reached only when every family field is empty; a notice is shown and nothing is sent.
        NoticeDialog.newInstance("至少设置一个亲情号码").showIn(getFragmentManager());
        return false;
    }

    /**
     * The same any-field-filled check over the five white-list inputs, with its own notice text.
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
     * Each filled field adds a comma and then its text, and the first comma is removed at the end.
     * Fields "123" and "456" give ",123,456", which becomes "123,456"; fields "" and "456" give
     * "456". With all fields empty the result is the empty string.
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

        // The result starts with a comma whenever it is non-empty, so replaceFirst removes exactly
        // that leading separator. A lone comma as a regex matches literally.
        result = result.replaceFirst(",", "");
        return result;
    }

    /**
     * Needs a non-null ward; saveFamilyNumbers checks for one before calling.
     */
    private void sendFamilyNumbers() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("设置亲情号码...");
        progressDialog.setCancelListener(new WhiteListFamilyNumbersCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        ParamSetRequest request = new ParamSetRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        request.setImei(ward.getImei());
        // The command type and operator are fixed literals sent as they are; the white-list save
        // uses another type with the same operator.
        request.setCmdType("QQHM");
        request.setCmdOperator("1");
        // Command info is the comma-joined filled family numbers, for example "123,456".
        request.setCmdInfo(buildFamilyNumbersText());

        // The callback gets this fragment and the progress dialog, and is kept in
        // saveFamilyCallback until the next send replaces it.
        saveFamilyCallback = new WhiteListSaveCallback(this, progressDialog);
        new CmdService().setParams(request, saveFamilyCallback);
    }

    /**
     * The same join over the five white-list fields: "", "789", "", "", "012" give "789,012".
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
     * Same flow as sendFamilyNumbers, but for the five white-list fields under a different command
     * type.
     */
    private void sendWhiteList() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("设置白名单...");
        progressDialog.setCancelListener(new WhiteListWhiteListCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        ParamSetRequest request = new ParamSetRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        request.setImei(ward.getImei());
        request.setCmdType("CYLXR");
        request.setCmdOperator("1");
        request.setCmdInfo(buildWhiteListText());

        saveWhiteListCallback = new WhiteListAddCallback(this, progressDialog);
        new CmdService().setParams(request, saveWhiteListCallback);
    }

    /**
     * Checks family numbers first, so when both flags are false only the family notice appears.
     * When both are set, it shows the completion dialog only if the activity's intent carries
     * key_register as true, and otherwise does nothing.
     */
    final void proceedToComplete() {
        if (!familyNumbersSet) {
            NoticeDialog.newInstance("至少设置一个亲情号码").showIn(getFragmentManager());
        } else if (!whiteListSet) {
            NoticeDialog.newInstance("至少设置一个常用联系人").showIn(getFragmentManager());
        } else {
            // A missing key_register extra reads as false.
            boolean doRegister = getActivity().getIntent().getBooleanExtra("key_register", false);
            if (doRegister) {
                new CompleteAddFragment().show(fragmentManager, null);
            }
        }
    }

    /**
     * Callback for the parameter query started by queryNumbers.
     */
    BaseCallback<DeviceParamListResponse> queryCallback;

    /**
     * Runs from onActivityCreated, after onAttach has read ward from the intent, when a ward is
     * present.
     */
    private void queryNumbers() {
        ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance("查询亲情号码和白名单...");
        progressDialog.setCancelListener(new WhiteListLoadCancelListener(this));
        progressDialog.showDialog(getFragmentManager());

        ParamQueryRequest request = new ParamQueryRequest();
        request.setAuthKey(GuardApplication.from(this).getUserToken());
        request.setWardId(ward.getId());
        // The query carries the same token, ward id and IMEI as the save requests, but no command
        // fields.
        request.setImei(ward.getImei());

        queryCallback = new WhiteListLoadCallback(this, progressDialog);
        new CmdService().getParams(request, queryCallback);
    }

    @Override
    protected int getLayoutId() {
        // WhiteList2 uses this layout too, so both bind the same num1 to num7 and save button ids.
        return R.layout.black_list2;
    }
    
    
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With no ward in the intent, no query runs and the fields keep their inflated contents.
        if (ward != null) {
            queryNumbers();
        }
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        Intent intent = activity.getIntent();
        // getParcelableExtra returns null when the extra is absent. Reading it here makes ward
        // ready before onActivityCreated runs.
        ward = intent.getParcelableExtra("ward");
    }
    
    /**
     * Validation comes before the ward check, so an empty group shows a notice even without a
     * ward, while a filled group with no ward sends nothing.
     */
    @OnClick(R.id.save_button)
    void saveFamilyNumbers() {
        if (validateFamilyNumbers()) {
            if (ward != null) {
                sendFamilyNumbers();
            }
        }
    }
    
    /**
     * The same order of checks for the white-list group.
     */
    @OnClick(R.id.save_button2)
    void saveWhiteList() {
        if (validateWhiteList()) {
            if (ward != null) {
                sendWhiteList();
            }
        }
    }
}
