/*
 * Builds a short-duration Toast whose view is the short_message layout with its message text set
 * to msg. The caller must still call show().
 */
package com.dorlevel.cetc_parents.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlevel.cetc_parents.R;

public class ToastUtil {
	public static Toast makeToast(Context context, String msg) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with a null root means layout parameters declared on the layout's root element
		// are not applied.
		View view = inflater.inflate(R.layout.short_message, null);
		((TextView) view.findViewById(R.id.message)).setText(msg);



		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);


		return toast;
	}
}
