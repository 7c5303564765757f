/*
 * Binds the views of a FeedbackAct's layout to its fields and routes clicks on the back icon and
 * the write-feedback text to the activity's onViewClicked. The constructor looks up each required
 * view, casts it to the field's type and keeps the clickable views. unbind can then detach their
 * listeners, and it is allowed exactly once.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FeedbackAct_ViewBinding<T extends FeedbackAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the ImageView field on the activity is
   * nulled separately.
   */
  private View ivBackActivityFeedbackView;

  private View tvFeedbackWriteActivityFeedbackView;

  public FeedbackAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back_activity_feedback, "field 'ivBackActivityFeedback' and method 'onViewClicked'");
    target.ivBackActivityFeedback = finder.castView(view, R.id.iv_back_activity_feedback, "field 'ivBackActivityFeedback'", ImageView.class);
    ivBackActivityFeedbackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so no view reference is kept for unbind.
    target.rvMessagesActivityFeedback = finder.findRequiredViewAsType(source, R.id.rv_messages_activity_feedback, "field 'rvMessagesActivityFeedback'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_feedback_write_activity_feedback, "field 'tvFeedbackWriteActivityFeedback' and method 'onViewClicked'");
    target.tvFeedbackWriteActivityFeedback = finder.castView(view, R.id.tv_feedback_write_activity_feedback, "field 'tvFeedbackWriteActivityFeedback'", TextView.class);
    tvFeedbackWriteActivityFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than failing later on a nulled
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityFeedback = null;
    target.rvMessagesActivityFeedback = null;
    target.tvFeedbackWriteActivityFeedback = null;

    ivBackActivityFeedbackView.setOnClickListener(null);
    ivBackActivityFeedbackView = null;
    tvFeedbackWriteActivityFeedbackView.setOnClickListener(null);
    tvFeedbackWriteActivityFeedbackView = null;

    this.target = null;
  }
}
