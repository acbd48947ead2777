/*
 * Binds SettingsActivity once the base bindings are done. It stores the push ToggleButton and
 * sends its checked changes to pushSettingChange. It then attaches debounced click handlers that
 * call aboutUs, changePushSetting, checkUpdate, startOfflineMap, startPasswordChange and logout.
 * Every view is required, so a layout missing any of these ids fails during injection. reset
 * clears only the toggle field, because the click views are never stored.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.SettingsActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // One view serves as both the field and the listener source. pushSettingChange takes no
    // arguments and reads isChecked from the field, not from the listener's isChecked. The
    // listener fires on every checked change, including setChecked calls made in code after
    // binding.
    view = finder.findRequiredView(source, 2131558535, "field 'toggleButton_pushSetting' and method 'pushSettingChange'");
    target.toggleButton_pushSetting = (ToggleButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          android.widget.CompoundButton buttonView,
          boolean isChecked
        ) {
          target.pushSettingChange();
        }
      });
    // Each click view from here on uses DebouncingOnClickListener, so a quick second tap on any of
    // them is dropped instead of running a second action.
    view = finder.findRequiredView(source, 2131558540, "method 'aboutUs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.aboutUs();
        }
      });
    view = finder.findRequiredView(source, 2131558536, "method 'changePushSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.changePushSetting();
        }
      });
    view = finder.findRequiredView(source, 2131558539, "method 'checkUpdate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.checkUpdate();
        }
      });
    view = finder.findRequiredView(source, 2131558538, "method 'startOfflineMap'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.startOfflineMap();
        }
      });
    view = finder.findRequiredView(source, 2131558537, "method 'startPasswordChange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.startPasswordChange();
        }
      });
    view = finder.findRequiredView(source, 2131558541, "method 'logout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.logout();
        }
      });
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.activity.SettingsActivity target) {
    BaseActivity$$ViewInjector.reset(target);

    target.toggleButton_pushSetting = null;
  }
}
