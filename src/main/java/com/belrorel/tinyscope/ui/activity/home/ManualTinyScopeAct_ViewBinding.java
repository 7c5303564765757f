/*
 * Connects a ManualTinyScopeAct to its layout. The constructor finds the back ImageView and the
 * RecyclerView in source, stores them on the target and routes the back view's clicks to
 * target.onViewClicked. unbind reverses all of it and can succeed only once per binding.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ManualTinyScopeAct_ViewBinding<T extends ManualTinyScopeAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the target's own view field has been
   * nulled.
   */
  private View view7f0a02eb;

  public ManualTinyScopeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the message string names the field
    // and method that needed it.
    view = finder.findRequiredView(source, R.id.iv_back_activity_manual_tinyscope, "field 'ivBackActivityManualTinyscope' and method 'onViewClicked'");
    target.ivBackActivityManualTinyscope = finder.castView(view, R.id.iv_back_activity_manual_tinyscope, "field 'ivBackActivityManualTinyscope'", ImageView.class);
    view7f0a02eb = view;
    // DebouncingOnClickListener ignores a repeat click arriving before the previous one has been
    // handled, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivityManualTinyscope = finder.findRequiredViewAsType(source, R.id.rv_activity_manual_tinyscope, "field 'rvActivityManualTinyscope'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds this.target already null and fails here rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityManualTinyscope = null;
    target.rvActivityManualTinyscope = null;

    // Removing the listener drops the anonymous class that captures target, so the view stops
    // holding the activity.
    view7f0a02eb.setOnClickListener(null);
    view7f0a02eb = null;

    this.target = null;
  }
}
