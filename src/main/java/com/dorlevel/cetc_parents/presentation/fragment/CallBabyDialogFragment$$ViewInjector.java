/*
 * Binds the call dialog's text view and its call and cancel buttons onto a CallBabyDialogFragment.
 * Each button gets its own listener bound to the target, and reset clears only the text view
 * field.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class CallBabyDialogFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.CallBabyDialogFragment target, Object source)
    {
        target.textView_content = (TextView) finder.findRequiredView(source, R.id.call_dialog_content,
          "field 'textView_content'");
        // Call and cancel only receive listeners; neither button is stored in a field.
        finder.findRequiredView(source, R.id.call_dialog_call, "method 'call'").setOnClickListener(new CallBabyCallClickListener(target));
        finder.findRequiredView(source, R.id.call_dialog_cancel, "method 'cancel'").setOnClickListener(new CallBabyCancelClickListener(target));
    }

    public static void reset(com.dorlevel.cetc_parents.presentation.fragment.CallBabyDialogFragment target)
    {
        target.textView_content = null;
    }
}
