/*
 * Shows a transparent, untitled dialog that asks for a distance from the fence centre and passes
 * it to the host activity as an int. confirm first checks for an empty entry and shows a notice if
 * there is one. Otherwise it hands the parsed number to a FenceSizeSelectedListener host and
 * closes.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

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

public class FenceSizeDialog extends DialogFragment {
    @InjectView(R.id.edit_size)
    EditText editText_size;

    private boolean isInputValid(){
        boolean valid = true;
        // Only emptiness is checked. The notice opens on top, and this dialog stays open for
        // another try.
        if (TextUtils.isEmpty(editText_size.getText())) {
            NoticeDialog.newInstance("请输入距中心点的距离")
                    .showIn(getFragmentManager());
            valid = false;
        }
        return valid;
    }

    @OnClick(R.id.ok)
    void confirm() {
        // Dismissal happens only inside this branch, so a host without the listener leaves the
        // dialog open even when the input is valid.
        if (isInputValid()
                && getActivity() instanceof FenceSizeSelectedListener) {
            ((FenceSizeSelectedListener) getActivity()).onSizeSelected(Integer.valueOf(String.valueOf(editText_size.getText())));
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fence_size, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
