/*
 * Binds PrepareScanFragment to its layout. inject() stores the buy-device text view and wires it
 * to buyDevice(). It wires the scan button to scan() and the manual entry view to typeManual().
 * reset() clears only the stored text view. All three ids are required, so a missing one makes
 * inject() fail.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class PrepareScanFragment$$ViewInjector {
  public static void inject(Finder finder, final PrepareScanFragment target, Object source) {
    View view;
    // The buy-device view is both stored and clicked, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.buy_device, "field 'textView_buyDevice' and method 'buyDevice'");
    target.textView_buyDevice = ((TextView) view);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buyDevice();
        }
      });
    view = finder.findRequiredView(source, R.id.scan_button, "method 'scan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.scan();
        }
      });
    view = finder.findRequiredView(source, R.id.type_manual, "method 'typeManual'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.typeManual();
        }
      });
  }

  public static void reset(PrepareScanFragment target) {
    target.textView_buyDevice = null;
  }
}
