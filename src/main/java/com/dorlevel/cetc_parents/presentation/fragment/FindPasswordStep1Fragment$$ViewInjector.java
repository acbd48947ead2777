/*
 * Binds the account field, the image-code view and the code field of FindPasswordStep1Fragment. It
 * wires the image view to updateImageCode and the next button to goNext, both through debouncing
 * listeners.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class FindPasswordStep1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.FindPasswordStep1Fragment target, Object source) {
    View view;
    target.edtName = (EditText) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_account_number, "field 'edtName'");
    // A single lookup serves both the imgCode field and its click listener, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.find_password_fragment_image_code, "field 'imgCode' and method 'updateImageCode'");
    target.imgCode = (ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.updateImageCode();
        }
      });
    // The typed code comes from its own EditText, separate from the image that is shown.
    target.edtImageCode = (EditText) finder.findRequiredView(source, R.id.find_password_fragment_edit_text_image_code, "field 'edtImageCode'");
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
   * Clears the three field references; the listeners stay on their views.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.FindPasswordStep1Fragment target) {
    target.edtName = null;
    target.imgCode = null;
    target.edtImageCode = null;
  }
}
