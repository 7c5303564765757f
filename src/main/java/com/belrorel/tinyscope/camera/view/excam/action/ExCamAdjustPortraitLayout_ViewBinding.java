/*
 * Wires an ExCamAdjustPortraitLayout to its views. The constructor looks up every annotated view
 * id in source, stores each view into the target's matching field after a type check, and attaches
 * click listeners to the five item rows that call target.onClick. unbind reverses this by clearing
 * the target's fields and detaching those listeners, and it can succeed only once per binding.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamParamSeekBar;

public class ExCamAdjustPortraitLayout_ViewBinding<T extends ExCamAdjustPortraitLayout> implements Unbinder {
  /**
   * The bound layout. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The five item rows, one per click listener, kept so that unbind can remove each listener from
   * the same view it was added to.
   */
  private View view2131362313;

  private View view2131362236;

  private View view2131362386;

  private View view2131362289;

  private View view2131362409;

  /**
   * The required lookups fail if an id is missing from source or the view has an unexpected type,
   * so the layout must contain all twenty-one views. The string arguments only name the field and
   * method for such failure messages.
   */
  public ExCamAdjustPortraitLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.sbHueLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.sb_hue_layout_ex_cam_adjust_portrait, "field 'sbHueLayoutExCamAdjustPortrait'", ExCamParamSeekBar.class);
    target.sbContrastLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.sb_contrast_layout_ex_cam_adjust_portrait, "field 'sbContrastLayoutExCamAdjustPortrait'", ExCamParamSeekBar.class);
    target.sbSaturationLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.sb_saturation_layout_ex_cam_adjust_portrait, "field 'sbSaturationLayoutExCamAdjustPortrait'", ExCamParamSeekBar.class);
    target.sbGainLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.sb_gain_layout_ex_cam_adjust_portrait, "field 'sbGainLayoutExCamAdjustPortrait'", ExCamParamSeekBar.class);
    target.sbSharpnessLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.sb_sharpness_layout_ex_cam_adjust_portrait, "field 'sbSharpnessLayoutExCamAdjustPortrait'", ExCamParamSeekBar.class);
    target.itemSeekBarLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.item_seek_bar_layout_ex_cam_adjust_portrait, "field 'itemSeekBarLayoutExCamAdjustPortrait'", FrameLayout.class);
    target.ivHueLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.iv_hue_layout_ex_cam_adjust_portrait, "field 'ivHueLayoutExCamAdjustPortrait'", ImageView.class);
    target.tvHueLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.tv_hue_layout_ex_cam_adjust_portrait, "field 'tvHueLayoutExCamAdjustPortrait'", TextView.class);
    // Item rows are first looked up as plain views because each one serves both a field and the
    // onClick method. The same view is then cast to LinearLayout, remembered for unbind and given
    // its listener.
    view = finder.findRequiredView(source, R.id.item_hue_layout_ex_cam_adjust_portrait, "field 'itemHueLayoutExCamAdjustPortrait' and method 'onClick'");
    target.itemHueLayoutExCamAdjustPortrait = finder.castView(view, R.id.item_hue_layout_ex_cam_adjust_portrait, "field 'itemHueLayoutExCamAdjustPortrait'", LinearLayout.class);
    view2131362313 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled. This matters here because a second tap on the selected row triggers a
    // parameter reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivContrastLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.iv_contrast_layout_ex_cam_adjust_portrait, "field 'ivContrastLayoutExCamAdjustPortrait'", ImageView.class);
    target.tvContrastLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.tv_contrast_layout_ex_cam_adjust_portrait, "field 'tvContrastLayoutExCamAdjustPortrait'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_contrast_layout_ex_cam_adjust_portrait, "field 'itemContrastLayoutExCamAdjustPortrait' and method 'onClick'");
    target.itemContrastLayoutExCamAdjustPortrait = finder.castView(view, R.id.item_contrast_layout_ex_cam_adjust_portrait, "field 'itemContrastLayoutExCamAdjustPortrait'", LinearLayout.class);
    view2131362236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSaturationLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.iv_saturation_layout_ex_cam_adjust_portrait, "field 'ivSaturationLayoutExCamAdjustPortrait'", ImageView.class);
    target.tvSaturationLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.tv_saturation_layout_ex_cam_adjust_portrait, "field 'tvSaturationLayoutExCamAdjustPortrait'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_saturation_layout_ex_cam_adjust_portrait, "field 'itemSaturationLayoutExCamAdjustPortrait' and method 'onClick'");
    target.itemSaturationLayoutExCamAdjustPortrait = finder.castView(view, R.id.item_saturation_layout_ex_cam_adjust_portrait, "field 'itemSaturationLayoutExCamAdjustPortrait'", LinearLayout.class);
    view2131362386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGainLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.iv_gain_layout_ex_cam_adjust_portrait, "field 'ivGainLayoutExCamAdjustPortrait'", ImageView.class);
    target.tvGainLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.tv_gain_layout_ex_cam_adjust_portrait, "field 'tvGainLayoutExCamAdjustPortrait'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_gain_layout_ex_cam_adjust_portrait, "field 'itemGainLayoutExCamAdjustPortrait' and method 'onClick'");
    target.itemGainLayoutExCamAdjustPortrait = finder.castView(view, R.id.item_gain_layout_ex_cam_adjust_portrait, "field 'itemGainLayoutExCamAdjustPortrait'", LinearLayout.class);
    view2131362289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSharpnessLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.iv_sharpness_layout_ex_cam_adjust_portrait, "field 'ivSharpnessLayoutExCamAdjustPortrait'", ImageView.class);
    target.tvSharpnessLayoutExCamAdjustPortrait = finder.findRequiredViewAsType(source, R.id.tv_sharpness_layout_ex_cam_adjust_portrait, "field 'tvSharpnessLayoutExCamAdjustPortrait'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_sharpness_layout_ex_cam_adjust_portrait, "field 'itemSharpnessLayoutExCamAdjustPortrait' and method 'onClick'");
    target.itemSharpnessLayoutExCamAdjustPortrait = finder.castView(view, R.id.item_sharpness_layout_ex_cam_adjust_portrait, "field 'itemSharpnessLayoutExCamAdjustPortrait'", LinearLayout.class);
    view2131362409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call sets target to null at
   * the end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field, so the layout no longer refers to these views through them.
    target.sbHueLayoutExCamAdjustPortrait = null;
    target.sbContrastLayoutExCamAdjustPortrait = null;
    target.sbSaturationLayoutExCamAdjustPortrait = null;
    target.sbGainLayoutExCamAdjustPortrait = null;
    target.sbSharpnessLayoutExCamAdjustPortrait = null;
    target.itemSeekBarLayoutExCamAdjustPortrait = null;
    target.ivHueLayoutExCamAdjustPortrait = null;
    target.tvHueLayoutExCamAdjustPortrait = null;
    target.itemHueLayoutExCamAdjustPortrait = null;
    target.ivContrastLayoutExCamAdjustPortrait = null;
    target.tvContrastLayoutExCamAdjustPortrait = null;
    target.itemContrastLayoutExCamAdjustPortrait = null;
    target.ivSaturationLayoutExCamAdjustPortrait = null;
    target.tvSaturationLayoutExCamAdjustPortrait = null;
    target.itemSaturationLayoutExCamAdjustPortrait = null;
    target.ivGainLayoutExCamAdjustPortrait = null;
    target.tvGainLayoutExCamAdjustPortrait = null;
    target.itemGainLayoutExCamAdjustPortrait = null;
    target.ivSharpnessLayoutExCamAdjustPortrait = null;
    target.tvSharpnessLayoutExCamAdjustPortrait = null;
    target.itemSharpnessLayoutExCamAdjustPortrait = null;

    // Detaches each row's listener before dropping the stored view. The listeners capture target,
    // so leaving them attached would keep the layout reachable from its views.
    view2131362313.setOnClickListener(null);
    view2131362313 = null;
    view2131362236.setOnClickListener(null);
    view2131362236 = null;
    view2131362386.setOnClickListener(null);
    view2131362386 = null;
    view2131362289.setOnClickListener(null);
    view2131362289 = null;
    view2131362409.setOnClickListener(null);
    view2131362409 = null;

    // Marks the binding as used, so any later unbind throws.
    this.target = null;
  }
}
