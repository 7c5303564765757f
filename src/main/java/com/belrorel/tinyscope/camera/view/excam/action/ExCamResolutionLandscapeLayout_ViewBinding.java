/*
 * Fills the three @BindView fields of the landscape layout by looking up their ids in source, and
 * nulls them again on unbind. The required lookups are given field descriptions, so a missing or
 * wrongly typed view is reported by field name.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamResolutionLandscapeLayout_ViewBinding<T extends ExCamResolutionLandscapeLayout> implements Unbinder {
  /**
   * Kept only until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public ExCamResolutionLandscapeLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitleLayoutExCamResolutionLandscape = finder.findRequiredViewAsType(source, R.id.tv_title_layout_ex_cam_resolution_landscape, "field 'tvTitleLayoutExCamResolutionLandscape'", TextView.class);
    target.dividerLayoutExCamResolutionLandscape = finder.findRequiredView(source, R.id.divider_layout_ex_cam_resolution_landscape, "field 'dividerLayoutExCamResolutionLandscape'");
    target.rvResolutionLayoutExCamResolutionLandscape = finder.findRequiredViewAsType(source, R.id.rv_resolution_layout_ex_cam_resolution_landscape, "field 'rvResolutionLayoutExCamResolutionLandscape'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than doing nothing, so double release is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleLayoutExCamResolutionLandscape = null;
    target.dividerLayoutExCamResolutionLandscape = null;
    target.rvResolutionLayoutExCamResolutionLandscape = null;

    // Dropping the reference stops this binding from keeping the layout alive.
    this.target = null;
  }
}
