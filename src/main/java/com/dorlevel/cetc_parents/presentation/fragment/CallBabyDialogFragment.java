/*
 * A transparent confirmation dialog for phoning a named person. newInstance stores the name and
 * the number in the arguments. onActivityCreated puts the name into the call_dialog_content
 * string, and the call button hands a tel: URI to an activity before closing the dialog.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;

public class CallBabyDialogFragment extends DialogFragment {

    @InjectView(R.id.call_dialog_content)
    TextView textView_content;

    public static CallBabyDialogFragment newInstance(String name, String number) {
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("phone", number);
        CallBabyDialogFragment fragment = new CallBabyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.call_dialog_call)
    void call() {
        // The number is read back from the "phone" key that newInstance set.
        String number = getArguments().getString("phone");
        // Only "tel:" is prepended; the number text is used as it was stored.
        Uri data = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.call_dialog_cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // This runs after onViewCreated has injected textView_content, so the field is bound here.
        if (arguments != null) {
            String name = arguments.getString("name");
            textView_content.setText(getString(R.string.call_dialog_content, name));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_call_baby, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
