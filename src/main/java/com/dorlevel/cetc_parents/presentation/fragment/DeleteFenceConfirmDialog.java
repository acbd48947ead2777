/*
 * Builds a title-less confirmation dialog with a transparent background from the dialog3 layout,
 * setting fixed title, message and button texts. The first button only closes the dialog. The
 * second button calls the optional ConfirmCallback and then closes.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import dialog.callback.ConfirmCallback;

import com.dorlevel.cetc_parents.R;

public class DeleteFenceConfirmDialog extends DialogFragment {

	/**
	 * The listener is null when the dialog was created with the empty constructor.
	 */
	ConfirmCallback listener;

	/**
	 * Used when the system rebuilds the dialog; the listener is then gone, so confirming only closes.
	 */
	public DeleteFenceConfirmDialog() {
	}
	
	/**
	 * The listener is kept only in this field, not in the arguments.
	 */
	public DeleteFenceConfirmDialog(ConfirmCallback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater factory = LayoutInflater.from(getActivity());
		// The layout is inflated without a parent because it becomes the dialog's content below.
		View view = factory.inflate(R.layout.dialog3, null);
		((TextView)view.findViewById(R.id.alertTitle)).setText("友情提示");
		((TextView)view.findViewById(R.id.message)).setText("删除此安全岛？");
		((Button)view.findViewById(R.id.button1)).setText("取消");
		view.findViewById(R.id.button1).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		((Button)view.findViewById(R.id.button2)).setText("确认");
		view.findViewById(R.id.button2).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// onConfirm runs before the dialog closes.
				if (listener != null) {
					listener.onConfirm();
				}
				dismiss();
			}
		});
		Dialog dia = new Dialog(getActivity());
		// A window feature has to be requested before content is set, so this must come before
		// setContentView.
		dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dia.getWindow().setContentView(view);
		// The transparent window background lets the layout's own background show at the edges.
		dia.getWindow().setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(android.R.color.transparent)));
		return dia;
	}

}
