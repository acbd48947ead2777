/*
 * Binds ChangePasswordActivity's views, running the BaseActivity binding first so the toolbar
 * fields are handled too. Both password fields and the save button are required, and the button
 * gets a ChangePasswordClickListener holding the activity. reset clears the base fields, then the
 * two EditTexts.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class ChangePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.ChangePasswordActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    // The quoted name labels this binding in the error findRequiredView raises when the view is
    // absent.
    target.editText_confirmPassword = (EditText) finder.findRequiredView(source, R.id.change_password_activity_edit_password_confirm, "field 'editText_confirmPassword'");
    target.editText_password = (EditText) finder.findRequiredView(source, R.id.change_password_activity_edit_password, "field 'editText_password'");
    finder.findRequiredView(source, R.id.change_password_activity_btn_save, "method 'changePassword'").setOnClickListener(
        new ChangePasswordClickListener(target));
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.ChangePasswordActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.editText_confirmPassword = null;
    target.editText_password = null;
  }
}
