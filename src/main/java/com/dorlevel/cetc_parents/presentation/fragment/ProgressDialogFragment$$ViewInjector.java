/*
 * Copies the progress layout's info text and loading view into the fragment's fields, and reset
 * sets both back to null. findRequiredView throws when an id is absent and names the field in its
 * message.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class ProgressDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_fragment_info, "field 'textView_info'");
    target.textView_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.loading, "field 'view_loading'");
    target.view_loading = view;
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.ProgressDialogFragment target) {
    target.textView_info = null;
    target.view_loading = null;
  }
}
