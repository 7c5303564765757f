/*
 * Finds the landscape common control's title label, auto/manual label and seek bar in source, and
 * assigns them to the target's fields. Debounced taps on the auto label are sent to
 * target.onClick. unbind nulls the three fields and removes that listener, and it throws if called
 * twice.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamVerticalScaleSeekBar;

public class ExCamLandscapeComControlLayout_ViewBinding<T extends ExCamLandscapeComControlLayout> implements Unbinder {
  protected T target;

  /**
   * Keeps the auto label after binding, so unbind can remove its click listener even once the
   * target field is null.
   */
  private View tvAutoClickView;

  public ExCamLandscapeComControlLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTypeLayoutExCamComControlLandscape = finder.findRequiredViewAsType(source, R.id.tv_type_layout_ex_cam_com_control_landscape, "field 'tvTypeLayoutExCamComControlLandscape'", TextView.class);
    // Required lookups fail with an exception naming the field if the id is absent or the view has
    // the wrong class.
    view = finder.findRequiredView(source, R.id.tv_auto_layout_ex_cam_com_control_landscape, "field 'tvAutoLayoutExCamComControlLandscape' and method 'onClick'");
    target.tvAutoLayoutExCamComControlLandscape = finder.castView(view, R.id.tv_auto_layout_ex_cam_com_control_landscape, "field 'tvAutoLayoutExCamComControlLandscape'", TextView.class);
    tvAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sbLayoutExCamComControlLandscape = finder.findRequiredViewAsType(source, R.id.sb_layout_ex_cam_com_control_landscape, "field 'sbLayoutExCamComControlLandscape'", ExCamVerticalScaleSeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so any second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeLayoutExCamComControlLandscape = null;
    target.tvAutoLayoutExCamComControlLandscape = null;
    target.sbLayoutExCamComControlLandscape = null;

    tvAutoClickView.setOnClickListener(null);
    tvAutoClickView = null;

    this.target = null;
  }
}
