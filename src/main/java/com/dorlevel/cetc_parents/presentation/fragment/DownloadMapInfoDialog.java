/*
 * Builds a two-button confirm dialog from the dialog3 layout, with a fixed title and message. Each
 * button gets a listener that holds this fragment. The ConfirmCallback passed to the one-argument
 * constructor is stored in confirmListener; the no-argument constructor leaves it null. The window
 * has no title bar and a transparent background, so only the inflated layout is drawn.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dorlevel.cetc_parents.R;

import dialog.callback.ConfirmCallback;

public class DownloadMapInfoDialog extends DialogFragment {
    ConfirmCallback confirmListener;

    /**
     * Used when the system rebuilds the dialog; the listener is then gone, so 是 only closes.
     */
    public DownloadMapInfoDialog() {
    }

    public DownloadMapInfoDialog(ConfirmCallback listener) {
        confirmListener = listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the layout is later set on a plain Dialog's window
        // rather than added to a container.
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog3, null);
        ((TextView) layout.findViewById(R.id.alertTitle)).setText("友情提示");
        ((TextView) layout.findViewById(R.id.message)).setText("流量较大，尽量使用WiFi");
        ((Button) layout.findViewById(R.id.button1)).setText("否");
        // button1 gets the cancel listener and button2 the confirm listener; both receive this
        // fragment, not the callback itself.
        layout.findViewById(R.id.button1).setOnClickListener(new DownloadMapInfoCancelClickListener(this));
        ((Button) layout.findViewById(R.id.button2)).setText("是");
        layout.findViewById(R.id.button2).setOnClickListener(new DownloadMapInfoConfirmClickListener(this));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(layout);
        // With a transparent window background, the layout alone decides what shows behind its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        return dialog;
    }
}
