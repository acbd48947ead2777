/*
 * Binds FindPasswordStep2Fragment's SMS code field and wires its next button to goNext through a
 * debouncing listener.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class FindPasswordStep2Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.FindPasswordStep2Fragment target, Object source) {
    target.editText_verifyCode = (EditText) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_verify_code, "field 'editText_verifyCode'");
    finder.findRequiredView(source, R.id.fragment_find_password_btn_next, "method 'goNext'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goNext();
        }
      });
  }

  /**
   * Only the field is cleared; the listener on the button stays.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.FindPasswordStep2Fragment target) {
    target.editText_verifyCode = null;
  }
}
