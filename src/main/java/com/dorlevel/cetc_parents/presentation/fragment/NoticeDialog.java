/*
 * Message dialog with a single ok button, used for short notices such as the input errors in
 * FindPasswordStep3Fragment. The text passes through the arguments from newInstance() and is set
 * in onActivityCreated(). By then onViewCreated() has injected the views. showIn() shows the
 * dialog without a tag.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

public class NoticeDialog extends DialogFragment {
    @InjectView(R.id.content)
    TextView textView_content;

    public static NoticeDialog newInstance(String content) {
        return new ArgsBuilder().put("arg_content", content).attachTo(new NoticeDialog());
    }

    public void showIn(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    @OnClick({R.id.ok})
    void ok() {
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, for example when the dialog is built directly instead of through
        // newInstance(), the text stays as the layout defines it.
        if (args != null) {
            String contentText = args.getString("arg_content");
            textView_content.setText(contentText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike NewVersionNoticeDialog this dialog stays cancelable, so a back press also closes
        // it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
