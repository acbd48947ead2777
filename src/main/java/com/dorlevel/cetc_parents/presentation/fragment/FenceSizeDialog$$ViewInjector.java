/*
 * Binds FenceSizeDialog's size input and wires the ok view to confirm through a debouncing
 * listener, which ignores a repeat tap while one click is being handled.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class FenceSizeDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.FenceSizeDialog target, Object source) {
    target.editText_size = (EditText) finder.findRequiredView(source, R.id.edit_size, "field 'editText_size'");
    finder.findRequiredView(source, R.id.ok, "method 'confirm'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
  }

  /**
   * Clears only the field; the listener on ok stays attached.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.FenceSizeDialog target) {
    target.editText_size = null;
  }
}
