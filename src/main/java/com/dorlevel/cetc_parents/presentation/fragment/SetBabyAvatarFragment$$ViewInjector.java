/*
 * Binds the baby setup screen's name and SIM fields, the avatar image and the sex radio group.
 * Taps on the avatar image and on the set-avatar button both call selectAvatar, and the next
 * button calls goToNext. reset clears the four fields, and the listeners stay on the views.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class SetBabyAvatarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.SetBabyAvatarFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_baby_name, "field 'editText_babyName'");
    target.editText_babyName = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_sim, "field 'editText_sim'");
    target.editText_sim = (EditText) view;
    view = finder.findRequiredView(source, R.id.image_view_baby_avatar, "field 'imageView_babyAvatar' and method 'selectAvatar'");
    target.imageView_babyAvatar = (ImageView) view;
    // Debounced: a second tap before the listener re-enables is dropped, so a fast double tap
    // opens one selector.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.sexGroup, "field 'sexGroup'");
    target.sexGroup = (RadioGroup) view;
    // The next button and the set-avatar button get only listeners, no fields.
    view = finder.findRequiredView(source, R.id.next_button, "method 'goToNext'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.goToNext();
        }
      });
    // A second path to selectAvatar, so tapping either the image or this button opens the same
    // selector.
    view = finder.findRequiredView(source, R.id.button_set_avatar, "method 'selectAvatar'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.selectAvatar();
        }
      });
  }

  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.SetBabyAvatarFragment target) {
    target.editText_babyName = null;
    target.editText_sim = null;
    target.imageView_babyAvatar = null;
    target.sexGroup = null;
  }
}
