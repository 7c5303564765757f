/*
 * Binds the views of a FeedbackWriteAct's layout to its fields and sends taps on the back icon and
 * the submit text to the activity's onViewClicked. The input field and picture grid are bound
 * without listeners. The two clickable views are also kept here so unbind can detach their
 * listeners before clearing every field, and it can run only once.
 */
package com.belrorel.tinyscope.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class FeedbackWriteAct_ViewBinding<T extends FeedbackWriteAct> implements Unbinder {
  protected T target;

  /**
   * Held only to remove its click listener in unbind.
   */
  private View ivBackActivityFeedbackWriteView;

  private View tvSubmitActivityFeedbackWriteView;

  public FeedbackWriteAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_back_activity_feedback_write, "field 'ivBackActivityFeedbackWrite' and method 'onViewClicked'");
    target.ivBackActivityFeedbackWrite = finder.castView(view, R.id.iv_back_activity_feedback_write, "field 'ivBackActivityFeedbackWrite'", ImageView.class);
    ivBackActivityFeedbackWriteView = view;
    // Repeated taps in quick succession are dropped by the debouncing listener, which limits
    // duplicate back presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputActivityFeedbackWrite = finder.findRequiredViewAsType(source, R.id.et_input_activity_feedback_write, "field 'etInputActivityFeedbackWrite'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit_activity_feedback_write, "field 'tvSubmitActivityFeedbackWrite' and method 'onViewClicked'");
    target.tvSubmitActivityFeedbackWrite = finder.castView(view, R.id.tv_submit_activity_feedback_write, "field 'tvSubmitActivityFeedbackWrite'", TextView.class);
    tvSubmitActivityFeedbackWriteView = view;
    // The same debouncing applies to submit, so a fast double tap calls sendFeedback once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, and only as a field with no listener. The activity attaches the adapter and
    // layout manager itself in initView.
    target.rvPicActivityFeedbackWrite = finder.findRequiredViewAsType(source, R.id.rv_pic_activity_feedback_write, "field 'rvPicActivityFeedbackWrite'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first, target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityFeedbackWrite = null;
    target.etInputActivityFeedbackWrite = null;
    target.tvSubmitActivityFeedbackWrite = null;
    target.rvPicActivityFeedbackWrite = null;

    // Listeners are cleared through the stored views because the activity's fields were already
    // nulled above.
    ivBackActivityFeedbackWriteView.setOnClickListener(null);
    ivBackActivityFeedbackWriteView = null;
    tvSubmitActivityFeedbackWriteView.setOnClickListener(null);
    tvSubmitActivityFeedbackWriteView = null;

    this.target = null;
  }
}
