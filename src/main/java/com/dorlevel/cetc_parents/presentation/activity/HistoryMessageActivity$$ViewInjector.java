/*
 * Binds HistoryMessageActivity's recycler view and swipe refresh layout by id, after the
 * BaseActivity bindings; reset clears both after the base reset.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorlevel.cetc_parents.R;

public class HistoryMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dorlevel.cetc_parents.presentation.activity.HistoryMessageActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.history_msg_activity_recycler_view, "field 'recyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.history_msg_activity_swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * reset follows the same order as inject: the base class first, then the two fields this class
   * adds.
   */
  public static void reset(com.dorlevel.cetc_parents.presentation.activity.HistoryMessageActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
