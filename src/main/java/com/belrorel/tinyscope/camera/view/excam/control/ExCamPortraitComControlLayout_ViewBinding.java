/*
 * Binds the portrait setting panel's type icon, auto and close text views and scale seek bar from
 * a source onto the target's fields. Clicks on both text views go to target.onClick, which tells
 * them apart by view id. unbind clears the fields, detaches both click listeners and drops the
 * target; a second call throws.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamHorizontalScaleSeekBar;

public class ExCamPortraitComControlLayout_ViewBinding<T extends ExCamPortraitComControlLayout> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are held here so unbind can remove their listeners independently of the
   * target's fields.
   */
  private View tvAutoView;

  private View tvCloseView;

  public ExCamPortraitComControlLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivTypeLayoutExCamComControlPortrait = finder.findRequiredViewAsType(source, R.id.iv_type_layout_ex_cam_com_control_portrait, "field 'ivTypeLayoutExCamComControlPortrait'", ImageView.class);
    // The same view becomes the field and also carries the click listener. A missing id makes
    // findRequiredView throw with this description.
    view = finder.findRequiredView(source, R.id.tv_auto_layout_ex_cam_com_control_portrait, "field 'tvAutoLayoutExCamComControlPortrait' and method 'onClick'");
    target.tvAutoLayoutExCamComControlPortrait = finder.castView(view, R.id.tv_auto_layout_ex_cam_com_control_portrait, "field 'tvAutoLayoutExCamComControlPortrait'", TextView.class);
    tvAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close_layout_ex_cam_com_control_portrait, "field 'tvCloseLayoutExCamComControlPortrait' and method 'onClick'");
    target.tvCloseLayoutExCamComControlPortrait = finder.castView(view, R.id.tv_close_layout_ex_cam_com_control_portrait, "field 'tvCloseLayoutExCamComControlPortrait'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seek bar is cast to ExCamHorizontalScaleSeekBar, so the layout must use that class under
    // this id or the cast check fails.
    target.sbLayoutExCamComControlPortrait = finder.findRequiredViewAsType(source, R.id.sb_layout_ex_cam_com_control_portrait, "field 'sbLayoutExCamComControlPortrait'", ExCamHorizontalScaleSeekBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTypeLayoutExCamComControlPortrait = null;
    target.tvAutoLayoutExCamComControlPortrait = null;
    target.tvCloseLayoutExCamComControlPortrait = null;
    target.sbLayoutExCamComControlPortrait = null;

    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;

    this.target = null;
  }
}
