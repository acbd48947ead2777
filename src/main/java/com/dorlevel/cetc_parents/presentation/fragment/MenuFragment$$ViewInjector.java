/*
 * Binds MenuFragment to the drawer layout. inject() stores the avatar image and username text on
 * the fragment and attaches a click listener to each of eight menu views, each calling one
 * fragment method. The ward info row and the header both lead to wardInfo(). reset() clears only
 * the two stored views. Every lookup is required, so a layout missing any of these ids makes
 * inject() fail with the quoted description.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class MenuFragment$$ViewInjector {
  public static void inject(Finder finder, final MenuFragment target, Object source) {
    target.imageView_avatar = ((ImageView) finder.findRequiredView(source, R.id.main_activity_menu_avatar, "field 'imageView_avatar'"));
    target.textView_username = ((TextView) finder.findRequiredView(source, R.id.main_activity_menu_username, "field 'textView_username'"));
    View view;
    // Views used only as click targets go through the shared local and are not stored on the
    // fragment.
    view = finder.findRequiredView(source, R.id.main_activity_menu_add_baby, "method 'startAddBabyActivity'");
    // The debouncing listener drops a click that arrives right after an accepted one, so a quick
    // double tap starts one activity rather than two.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startAddBabyActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.main_activity_menu_feedback, "method 'startFeedbackActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startFeedbackActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.main_activity_menu_info_history, "method 'startInfoHistoryActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startInfoHistoryActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.main_activity_menu_number_bind, "method 'startNumberBindActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startNumberBindActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.main_activity_menu_pay, "method 'startPayActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startPayActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.main_activity_menu_settings, "method 'startSettingsActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.startSettingsActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.ward_info, "method 'wardInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wardInfo();
        }
      });
    // The header gets its own listener that calls the same wardInfo(), so a tap on either area
    // opens the ward details.
    view = finder.findRequiredView(source, R.id.header, "method 'wardInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.wardInfo();
        }
      });
  }

  /**
   * Nulls only the two stored fields; none of the eight listeners is removed.
   */
  public static void reset(MenuFragment target) {
    target.imageView_avatar = null;
    target.textView_username = null;
  }
}
