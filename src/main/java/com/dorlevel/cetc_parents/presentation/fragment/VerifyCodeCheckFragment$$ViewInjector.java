/*
 * Binds the SMS-code field of the second registration step and routes taps on the next button to
 * goNext; reset clears only that field.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class VerifyCodeCheckFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.VerifyCodeCheckFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_verify_code, "field 'editText_verifyCode'");
    target.editText_verifyCode = (EditText) view;
    // The next button uses the same id as the first step's next button; only a debounced listener
    // is set, with no field.
    view = finder.findRequiredView(source, R.id.fragment_register_btn_next, "method 'goNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goNext();
        }
      });
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.VerifyCodeCheckFragment target) {
    target.editText_verifyCode = null;
  }
}
