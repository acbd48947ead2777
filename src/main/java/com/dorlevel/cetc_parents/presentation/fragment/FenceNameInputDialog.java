package com.dorlevel.cetc_parents.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

/**
 * Full-screen dialog for naming a fence. The typed name goes to the host activity.
 */
public class FenceNameInputDialog extends DialogFragment {
    @InjectView(R.id.fence_name)
    EditText editText_fenceName;
    @InjectView(R.id.toolbar_title)
    TextView titleLabel;
    /**
     * Used when the system rebuilds the dialog; the mode comes back from the arguments.
     */
    public FenceNameInputDialog() {
    }

    /**
     * mode is kept in the arguments and read only in onViewCreated, where it picks the title.
     */
    public FenceNameInputDialog(int mode) {
        new ArgsBuilder().put("arg_mode", mode).attachTo(this);
    }

    /**
     * Back closes without reporting a name.
     */
    @OnClick(R.id.toolbar_back)
    void back() {
        dismiss();
    }

    @OnClick(R.id.finish)
    void finish() {
        // Dismissed before the listener runs, and the name is read afterwards from the field. An
        // empty field is passed on as an empty string.
        dismiss();
        if (getActivity() instanceof FenceNameConfirmListener) {
            ((FenceNameConfirmListener) getActivity()).onNameConfirmed(String.valueOf(editText_fenceName.getText()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_input_fence_name, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        // mode 1 adds a new fence, anything else edits an existing one
        if (getArguments().getInt("arg_mode") == 1){
            titleLabel.setText("添加安全岛");
        }else{
            titleLabel.setText("编辑安全岛");
        }
    }
}
