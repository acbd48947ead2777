/*
 * Binds FindPasswordStep3Fragment to its layout. inject() looks up the two password fields, the
 * agreement text and the username text by id and stores them on the fragment. It also wires the
 * agreement text to agreement() and the reset button to resetPassword(). reset() clears the four
 * stored views. Every lookup is required, so a layout missing any of these ids makes inject() fail
 * with the quoted field or method name.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class FindPasswordStep3Fragment$$ViewInjector {
  public static void inject(Finder finder, final FindPasswordStep3Fragment target, Object source) {
    target.editText_password = ((EditText) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_password, "field 'editText_password'"));
    target.editText_passwordConfirm = ((EditText) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_password_confirm, "field 'editText_passwordConfirm'"));
    View view;
    // The agreement view is both a stored field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.find_password_fragment_text_agreement, "field 'textView_agreement' and method 'agreement'");
    target.textView_agreement = ((TextView) view);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.agreement();
        }
      });
    target.textView_username = ((TextView) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_username, "field 'textView_username'"));
    // The reset button has no field. It only triggers resetPassword().
    view = finder.findRequiredView(source, R.id.find_password_fragment_button_reset, "method 'resetPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.resetPassword();
        }
      });
  }

  /**
   * Only the fragment's four references are cleared; the click listeners stay on the views.
   */
  public static void reset(FindPasswordStep3Fragment target) {
    target.editText_password = null;
    target.editText_passwordConfirm = null;
    target.textView_agreement = null;
    target.textView_username = null;
  }
}
