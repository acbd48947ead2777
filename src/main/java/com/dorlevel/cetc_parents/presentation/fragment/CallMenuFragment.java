/*
 * A three-button menu dialog. Call and listen forward to the host's onPrimary and onSecondary when
 * the host activity implements DialogActionListener. All three buttons then close the dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class CallMenuFragment extends DialogFragment {

    @OnClick(R.id.btn_call)
    void call() {
        // A host that does not implement the interface is ignored, and the menu just closes.
        if (getActivity() instanceof DialogActionListener) {
            ((DialogActionListener) getActivity()).onPrimary();
        }
        dismiss();
    }

    @OnClick(R.id.btn_call2)
    void listen() {
        if (getActivity() instanceof DialogActionListener) {
            ((DialogActionListener) getActivity()).onSecondary();
        }
        dismiss();
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Full_Bottom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call_menu, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection here connects the buttons to call, listen and cancel.
        ButterKnife.inject(this, view);
    }
}
