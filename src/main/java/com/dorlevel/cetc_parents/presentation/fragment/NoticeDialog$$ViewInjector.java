/*
 * Binds NoticeDialog to its layout. inject() stores the content text view and makes the ok view
 * call ok(), and reset() clears the stored text view. Both ids are required, so a layout missing
 * either makes inject() fail.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class NoticeDialog$$ViewInjector {
  public static void inject(Finder finder, final NoticeDialog target, Object source) {
    target.textView_content = ((TextView) finder.findRequiredView(source, R.id.content, "field 'textView_content'"));
    View view;
    view = finder.findRequiredView(source, R.id.ok, "method 'ok'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.ok();
        }
      });
  }

  public static void reset(NoticeDialog target) {
    target.textView_content = null;
  }
}
