/*
 * Wires FenceAddDialog's reset, circle_fence and rect_fence views to its reset, setCircleFence and
 * setRectFence methods through debouncing click listeners. No fields are bound, which is why reset
 * has nothing to clear.
 */
package com.dorlevel.cetc_parents.presentation.fragment;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class FenceAddDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.fragment.FenceAddDialog target, Object source) {
    // findRequiredView fails with the quoted description if an id is missing, so dialog_add_fence
    // must contain all three ids.
    finder.findRequiredView(source, R.id.reset, "method 'reset'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reset();
        }
      });
    finder.findRequiredView(source, R.id.circle_fence, "method 'setCircleFence'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setCircleFence();
        }
      });
    finder.findRequiredView(source, R.id.rect_fence, "method 'setRectFence'").setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setRectFence();
        }
      });
  }

  /**
   * Empty because inject binds only listeners and no fields.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.fragment.FenceAddDialog target) {
  }
}
