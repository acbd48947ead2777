/*
 * Binds the ward form's three text fields and avatar image to the activity and attaches three
 * click listeners that each hold the activity: one on the avatar, one on the toolbar cancel and
 * one on ok. Reset clears the base bindings and then the four fields.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class WardDetailsActivity$$ViewInjector {
  public static void inject(Finder finder, final com.dorlevel.cetc_parents.presentation.activity.WardDetailsActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    target.editText_imei = (EditText) finder.findRequiredView(source, R.id.imei, "field 'editText_imei'");
    target.editText_nickname = (EditText) finder.findRequiredView(source, R.id.nickname, "field 'editText_nickname'");
    target.editText_phone = (EditText) finder.findRequiredView(source, R.id.phone, "field 'editText_phone'");
    // One lookup both stores the avatar view and gives it a listener.
    view = finder.findRequiredView(source, R.id.avatar, "field 'imageView_avatar' and method 'selectAvatar'");
    target.imageView_avatar = (ImageView) view;
    view.setOnClickListener(
      new WardAvatarClickListener(target)
    );
    // Cancel and ok are looked up only to attach listeners; no field keeps them, so reset has
    // nothing to clear for them.
    finder.findRequiredView(source, R.id.toolbar_cancel, "method 'cancel'").setOnClickListener(
      new WardCancelClickListener(target)
    );
    finder.findRequiredView(source, R.id.ok, "method 'save'").setOnClickListener(
      new WardSaveClickListener(target)
    );
  }

  /**
   * Listeners stay attached to their views after reset; only the four field references are
   * dropped.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.activity.WardDetailsActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.editText_imei = null;
    target.editText_nickname = null;
    target.editText_phone = null;
    target.imageView_avatar = null;
  }
}
