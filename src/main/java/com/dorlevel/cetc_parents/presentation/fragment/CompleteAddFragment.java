/*
 * A confirmation dialog whose closing always restarts MainActivity as a new task, reached here
 * through the ok button.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.presentation.activity.MainActivity;

public class CompleteAddFragment extends DialogFragment {

    /**
     * Because dismiss is overridden, every close made through this method relaunches MainActivity,
     * including the one from ok.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the activities of the current task, so Back
        // cannot return to them.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.setFlags(flags);
        startActivity(intent);
    }

    @OnClick(R.id.ok)
    void ok() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_complete_add, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }
}
