/*
 * A titleless dialog that collects a card number and password and hands both to the host activity.
 * The type given to newInstance travels in the fragment arguments and is read in onViewCreated:
 * type "0" hides the number field, and type "1" makes the number required. On ok, validateInput
 * shows a notice for the first missing field. If the input passes and the host implements
 * PairStringCallback, the two texts go to onResult and the dialog closes.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class YxCardPasswordDialog extends DialogFragment {

    @InjectView(R.id.edit_card_number)
    EditText editText_cardNumber;

    @InjectView(R.id.edit_card_password)
    EditText editText_cardPassword;

    private String cardType;

    /**
     * Keeping the type in the arguments lets it be read again in onViewCreated after the fragment
     * is recreated.
     */
    public static YxCardPasswordDialog newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        YxCardPasswordDialog dialog = new YxCardPasswordDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private boolean validateInput() {
        boolean validated = false;
        String hint;
        // Only type "1" checks the number. For any other type, including "0" where the field is
        // hidden, only the password is required; a type "1" dialog with both fields empty reports
        // the missing number first.
        if ("1".equals(cardType) && TextUtils.isEmpty(editText_cardNumber.getText())) {
            hint = "请输入优享卡卡号";
        } else if (TextUtils.isEmpty(editText_cardPassword.getText())) {
            hint = "请输入优享卡密码";
        } else {
            validated = true;
            hint = null;
        }

        // hint is non-null on every failing branch, so the notice always has text.
        if (!validated) {
            NoticeDialog.newInstance(hint).showIn(getFragmentManager());
        }

        return validated;
    }

    @OnClick(R.id.ok)
    void confirm() {
        if (validateInput()) {
            Activity activity = getActivity();
            if (activity instanceof PairStringCallback) {
                PairStringCallback pairStringCallback = (PairStringCallback) activity;
                // When the number field is hidden, its current text is still read and passed.
                pairStringCallback.onResult(String.valueOf(editText_cardNumber.getText()),
                        String.valueOf(editText_cardPassword.getText()));

                // Dismisses only after the values are handed off; if the host is not a
                // PairStringCallback, the dialog stays open.
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // Read after the views are bound so the number field can be hidden at once; validateInput
        // reads the same cardType when ok is clicked.
        cardType = getArguments().getString("type");
        if ("0".equals(cardType)) {
            editText_cardNumber.setVisibility(View.GONE);
        }
    }
}
