/*
 * Binds the third registration step's username view, both password fields and the agreement text.
 * Taps on the agreement text go to agreement and taps on the register button go to register. reset
 * nulls the four fields only.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class RegisterStep3Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.RegisterStep3Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_password, "field 'editText_password'");
    target.editText_password = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_password_confirm, "field 'editText_passwordConfirm'");
    target.editText_passwordConfirm = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_fragment_text_agreement, "field 'textView_agreement' and method 'agreement'");
    target.textView_agreement = (TextView) view;
    // Debounced, so repeated taps before the listener re-enables collapse into one call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.agreement();
        }
      });
    // Bound as a TextView; an EditText in the layout fits this cast because EditText extends
    // TextView.
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_username, "field 'textView_username'");
    target.textView_username = (TextView) view;
    // The register button has only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.register_fragment_button_register, "method 'register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.register();
        }
      });
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.RegisterStep3Fragment target) {
    target.editText_password = null;
    target.editText_passwordConfirm = null;
    target.textView_agreement = null;
    target.textView_username = null;
  }
}
