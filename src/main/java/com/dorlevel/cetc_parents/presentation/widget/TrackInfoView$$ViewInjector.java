/*
 * Binds TrackInfoView's title, content and icon fields to the child views found by id in source.
 * It also wires the previous and next controls to debounced listeners that call the view's
 * navigation methods. Each lookup is required, so a missing id fails with the quoted description.
 */
package com.dorlevel.cetc_parents.presentation.widget;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class TrackInfoView$$ViewInjector {
  public static void inject(Finder finder, final TrackInfoView target, Object source) {
    target.textView_title = (TextView) finder.findRequiredView(source, R.id.title, "field 'textView_title'");
    target.textView_content = (TextView) finder.findRequiredView(source, R.id.content, "field 'textView_content'");
    target.imageView_icon = (ImageView) finder.findRequiredView(source, R.id.icon, "field 'imageView_icon'");
    // Only a listener is attached here, and no field keeps these two controls, so reset has
    // nothing of theirs to clear.
    finder.findRequiredView(source, R.id.prev_info, "method 'prevInfo'").setOnClickListener(
        new PrevInfoClickListener(target));
    finder.findRequiredView(source, R.id.next_info, "method 'nextInfo'").setOnClickListener(
        new NextInfoClickListener(target));
  }

  /**
   * Clears the three view references that inject set.
   */
  public static void reset(TrackInfoView target) {
    target.textView_title = null;
    target.textView_content = null;
    target.imageView_icon = null;
  }
}
