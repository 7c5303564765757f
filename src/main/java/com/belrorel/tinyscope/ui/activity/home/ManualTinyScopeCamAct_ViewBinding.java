/*
 * Binds the Cam manual screen's views. The constructor finds the back ImageView and the
 * RecyclerView in source, puts them on the target and sends back-view clicks to
 * target.onViewClicked, whose id check uses this same id. unbind nulls those fields, removes the
 * listener and clears the target, so a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ManualTinyScopeCamAct_ViewBinding<T extends ManualTinyScopeCamAct> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view only so unbind can remove its listener after the target field is
   * already null.
   */
  private View view7f0a02ec;

  public ManualTinyScopeCamAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and method that required it.
    view = finder.findRequiredView(source, R.id.iv_back_activity_manual_tinyscope_cam, "field 'ivBackActivityManualTinyscopeCam' and method 'onViewClicked'");
    target.ivBackActivityManualTinyscopeCam = finder.castView(view, R.id.iv_back_activity_manual_tinyscope_cam, "field 'ivBackActivityManualTinyscopeCam'", ImageView.class);
    view7f0a02ec = view;
    // The debouncing listener ignores a repeat click arriving before the previous one is handled,
    // so a fast double tap on back runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvActivityManualTinyscopeCam = finder.findRequiredViewAsType(source, R.id.rv_activity_manual_tinyscope_cam, "field 'rvActivityManualTinyscopeCam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind this.target is null, so any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityManualTinyscopeCam = null;
    target.rvActivityManualTinyscopeCam = null;

    // The anonymous listener captures target, so clearing it keeps the view from holding the
    // activity.
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;

    this.target = null;
  }
}
