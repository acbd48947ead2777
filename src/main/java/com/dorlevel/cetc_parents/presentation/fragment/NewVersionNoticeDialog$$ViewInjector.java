/*
 * Binds NewVersionNoticeDialog to its layout. inject() stores the content text view, sends clicks
 * on the cancel view to cancel() and sends clicks on the ok view to download(). reset() clears
 * only the content view. All three ids are required, so a layout lacking any of them makes
 * inject() fail.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class NewVersionNoticeDialog$$ViewInjector {
  public static void inject(Finder finder, final NewVersionNoticeDialog target, Object source) {
    target.contentView = ((TextView) finder.findRequiredView(source, R.id.content, "field 'contentView'"));
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    // The ok view is bound to download(), not to a method named after it.
    view = finder.findRequiredView(source, R.id.ok, "method 'download'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.download();
        }
      });
  }

  public static void reset(NewVersionNoticeDialog target) {
    target.contentView = null;
  }
}
