/*
 * Shows a modal dialog with no title and a transparent style, holding a rotating loading view and
 * a message. newInstance puts the message in the arguments under "info". onViewCreated binds the
 * views and starts the animation. onActivityCreated then sets the text and attaches the cancel
 * listener, and it relies on that lifecycle order so textView_info is already bound.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlevel.cetc_parents.IdentityInterpolator;
import com.dorlevel.cetc_parents.R;
import com.dorlevel.cetc_parents.message.ArgsBuilder;

public class ProgressDialogFragment extends DialogFragment {

    @InjectView(R.id.loading)
    View view_loading;

    @InjectView(R.id.progress_fragment_info)
    TextView textView_info;

    /**
     * Applied to the dialog in onActivityCreated, so setCancelListener has to be called before the
     * dialog reaches that stage; the listener lives only in this field, not in the arguments.
     */
    DialogInterface.OnCancelListener cancelListener;

    public static ProgressDialogFragment newInstance(String info) {
        return new ArgsBuilder()
            .put("info", info)
            .attachTo(new ProgressDialogFragment());
    }

    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the dialog no longer dismiss it; the back key can still cancel it and
        // fire cancelListener.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnCancelListener(cancelListener);
        Bundle bundle = getArguments();
        if (bundle != null) {
            textView_info.setText(bundle.getString("info"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        anim.setInterpolator(new IdentityInterpolator());
        view_loading.startAnimation(anim);
    }
}
