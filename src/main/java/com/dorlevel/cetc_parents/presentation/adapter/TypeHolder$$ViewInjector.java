/*
 * Looks up the required feedback type CheckedTextView by id and stores it in the TypeHolder field;
 * reset sets that field back to null.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.widget.CheckedTextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class TypeHolder$$ViewInjector {
  public static void inject(Finder finder, final TypeHolder target, Object source) {
    target.checkedTextView_feedbackType = (CheckedTextView) finder.findRequiredView(source, R.id.text_feedback_type, "field 'checkedTextView_feedbackType'");
  }

  public static void reset(TypeHolder target) {
    target.checkedTextView_feedbackType = null;
  }
}
