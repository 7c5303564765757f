/*
 * Fills the three @BindView fields of the portrait layout by id lookup in source, and nulls them
 * again on unbind. The field descriptions passed to the required lookups let a missing or wrongly
 * typed view be reported by field name.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamResolutionPortraitLayout_ViewBinding<T extends ExCamResolutionPortraitLayout> implements Unbinder {
  /**
   * Non-null only while bound; set to null by unbind to mark the binding as cleared.
   */
  protected T target;

  public ExCamResolutionPortraitLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitleLayoutExCamResolutionPortrait = finder.findRequiredViewAsType(source, R.id.tv_title_layout_ex_cam_resolution_portrait, "field 'tvTitleLayoutExCamResolutionPortrait'", TextView.class);
    target.dividerLayoutExCamResolutionPortrait = finder.findRequiredView(source, R.id.divider_layout_ex_cam_resolution_portrait, "field 'dividerLayoutExCamResolutionPortrait'");
    target.rvResolutionLayoutExCamResolutionPortrait = finder.findRequiredViewAsType(source, R.id.rv_resolution_layout_ex_cam_resolution_portrait, "field 'rvResolutionLayoutExCamResolutionPortrait'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, which surfaces a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleLayoutExCamResolutionPortrait = null;
    target.dividerLayoutExCamResolutionPortrait = null;
    target.rvResolutionLayoutExCamResolutionPortrait = null;

    // Releasing the reference stops this binding from holding the layout.
    this.target = null;
  }
}
