/*
 * Shows a full-screen, untitled dialog that offers a circle or a rectangle fence shape. A pick is
 * passed to the host activity as a shape code when that activity implements
 * FenceShapeSelectedListener. All three buttons close the dialog; the reset view only closes it.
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

public class FenceAddDialog extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Full);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_fence, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for the @OnClick bindings; without this call none of the buttons respond.
        ButterKnife.inject(this, view);
    }

    @OnClick(R.id.reset)
    void reset() {
        dismiss();
    }

    @OnClick(R.id.circle_fence)
    void setCircleFence() {
        // Circle reports 1 and rectangle reports 4. A host that lacks the listener receives
        // nothing, but the dialog still closes.
        if (getActivity() instanceof FenceShapeSelectedListener) {
            ((FenceShapeSelectedListener) getActivity()).onShapeSelected(1);
        }
        dismiss();
    }

    @OnClick(R.id.rect_fence)
    void setRectFence() {
        if (getActivity() instanceof FenceShapeSelectedListener) {
            ((FenceShapeSelectedListener) getActivity()).onShapeSelected(4);
        }
        dismiss();
    }
}
