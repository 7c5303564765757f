/*
 * Looks up the back button, the title text and the option RecyclerView of a CameraOptionAct,
 * stores them in the activity's fields, and sends back-button taps to onViewClicked. unbind undoes
 * this and works once per binding.
 */
package com.belrorel.tinyscope.ui.activity.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class CameraOptionAct_ViewBinding<T extends CameraOptionAct> implements Unbinder {
  protected T target;

  /**
   * The view is kept apart from the activity field so that unbind can still reach it to remove the
   * listener.
   */
  private View ivBackClickTarget;

  public CameraOptionAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back_activity_camera_option, "field 'ivBackActivityCameraOption' and method 'onViewClicked'");
    target.ivBackActivityCameraOption = finder.castView(view, R.id.iv_back_activity_camera_option, "field 'ivBackActivityCameraOption'", ImageView.class);
    ivBackClickTarget = view;
    // The debouncing listener drops taps that arrive right after an accepted one, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleActivityCameraOption = finder.findRequiredViewAsType(source, R.id.tv_title_activity_camera_option, "field 'tvTitleActivityCameraOption'", TextView.class);
    target.rvActivityCameraOption = finder.findRequiredViewAsType(source, R.id.rv_activity_camera_option, "field 'rvActivityCameraOption'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here instead of calling into a
    // cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityCameraOption = null;
    target.tvTitleActivityCameraOption = null;
    target.rvActivityCameraOption = null;

    ivBackClickTarget.setOnClickListener(null);
    ivBackClickTarget = null;

    this.target = null;
  }
}
