/*
 * Binds FeedbackActivity's views after the base activity's bindings. It looks up the content
 * EditText and the feedback-type RecyclerView by id and casts them into the activity's fields. It
 * then attaches a FeedbackSubmitClickListener to the submit button.
 */
package com.dorlevel.cetc_parents.presentation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.dorlevel.cetc_parents.R;

public class FeedbackActivity$$ViewInjector {
  public static void inject(Finder finder, final FeedbackActivity target, Object source) {
    BaseActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so a missing view
    // shows up at bind time.
    view = finder.findRequiredView(source, R.id.feedback_activity_edit_content, "field 'editText_content'");
    target.editText_content = (EditText) view;
    view = finder.findRequiredView(source, R.id.feedback_activity_type_recycler_view, "field 'recyclerView_feedbackType'");
    target.recyclerView_feedbackType = (RecyclerView) view;
    // The button itself is not stored, so reset below clears only the base bindings and the two
    // fields.
    view = finder.findRequiredView(source, R.id.feedback_activity_button_feedback, "method 'feedback'");
    view.setOnClickListener(
      new FeedbackSubmitClickListener(target)
    );
  }

  public static void reset(FeedbackActivity target) {
    BaseActivity$$ViewInjector.reset(target);
    target.editText_content = null;
    target.recyclerView_feedbackType = null;
  }
}
