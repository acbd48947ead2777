/*
 * Binds InputCodeActivity's IMEI and activation code fields and wires the confirm and scan
 * buttons, after the BaseActivity bindings. reset clears the two text fields but leaves the button
 * listeners in place.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class InputCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.InputCodeActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    target.imeiInput = (EditText) finder.findRequiredView(source, R.id.imei, "field 'imeiInput'");
    target.activeCodeInput = (EditText) finder.findRequiredView(source, R.id.activeCode, "field 'activeCodeInput'");
    // Each listener is given the target so that a click reaches the activity's confirm or scan
    // method.
    finder.findRequiredView(source, R.id.confirm, "method 'confirm'").setOnClickListener(
      new InputConfirmClickListener(target));
    finder.findRequiredView(source, R.id.scan, "method 'scan'").setOnClickListener(
      new InputScanClickListener(target));
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.InputCodeActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.imeiInput = null;
    target.activeCodeInput = null;
  }
}
