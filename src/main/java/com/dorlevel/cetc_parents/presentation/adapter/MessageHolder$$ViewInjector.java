/*
 * Binds and clears MessageHolder's three view fields by id. inject looks up each required view in
 * the source through the ButterKnife Finder and casts it to its field type, and reset sets the
 * fields back to null.
 */
package com.dorlevel.cetc_parents.presentation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class MessageHolder$$ViewInjector {
  public static void inject(Finder finder, final MessageHolder target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is absent, so the inflated
    // layout must contain all three ids.
    target.imageView_icon = (ImageView) finder.findRequiredView(source, R.id.history_msg_icon, "field 'imageView_icon'");
    target.textView_content = (TextView) finder.findRequiredView(source, R.id.history_msg_content, "field 'textView_content'");
    target.textView_title = (TextView) finder.findRequiredView(source, R.id.history_msg_title, "field 'textView_title'");
  }

  public static void reset(MessageHolder target) {
    target.imageView_icon = null;
    target.textView_content = null;
    target.textView_title = null;
  }
}
