/*
 * Binds FenceNameInputDialog's name field and toolbar title, and routes the toolbar back and
 * finish views to its back and finish methods. The dialog sets the title and reads the name
 * through these fields, so injection must run in view creation before either happens.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class FenceNameInputDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.FenceNameInputDialog target, Object source) {
    // A missing id fails here with the quoted description, not later as a null field.
    target.editText_fenceName = (EditText) finder.findRequiredView(source, R.id.fence_name, "field 'editText_fenceName'");
    target.titleLabel = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'titleLabel'");
    finder.findRequiredView(source, R.id.toolbar_back, "method 'back'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
    finder.findRequiredView(source, R.id.finish, "method 'finish'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finish();
        }
      });
  }

  /**
   * Only the two field references are nulled; the click listeners stay on their views.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.FenceNameInputDialog target) {
    target.editText_fenceName = null;
    target.titleLabel = null;
  }
}
