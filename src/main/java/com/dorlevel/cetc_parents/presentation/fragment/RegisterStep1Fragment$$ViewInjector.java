/*
 * Binds the phone-number field, the image-code field and the code image of the first registration
 * step. Taps on the image go to updateImageCode and taps on the next button go to goNext. reset
 * clears the three fields but leaves the click listeners on the views.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class RegisterStep1Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.RegisterStep1Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_phone_number, "field 'editText_phoneNumber'");
    target.editText_phoneNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_fragment_image_code, "field 'imgCode' and method 'updateImageCode'");
    target.imgCode = (ImageView) view;
    // The debouncing listener drops taps that arrive before it re-enables, so a quick double tap
    // triggers one request.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.updateImageCode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_fragment_edit_text_image_code, "field 'edtImageCode'");
    target.edtImageCode = (EditText) view;
    // The next button is not kept in a field; only its click listener is set.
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

  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.RegisterStep1Fragment target) {
    target.editText_phoneNumber = null;
    target.imgCode = null;
    target.edtImageCode = null;
  }
}
