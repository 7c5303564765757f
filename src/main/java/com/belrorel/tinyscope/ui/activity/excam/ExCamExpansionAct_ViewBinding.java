/*
 * Binds the views of the ExCamExpansionAct layout to the activity's fields and sends clicks on
 * seven of them to one handler. The constructor finds each required view in the source through the
 * Finder, casts it to its widget type and stores it on the target. For clickable views it also
 * keeps its own reference so that unbind can detach the listener later. unbind must run once,
 * after the constructor: it clears the target's fields, removes every listener and then drops the
 * target, and a second call throws.
 */
package com.belrorel.tinyscope.ui.activity.excam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * Created per activity instance; the type bound lets it write the target's view fields directly.
 */
public class ExCamExpansionAct_ViewBinding<T extends ExCamExpansionAct> implements Unbinder {
  /**
   * Stays set from construction until unbind, and a null value is how unbind detects that it
   * already ran.
   */
  protected T target;

  /**
   * Each of these seven view fields is held only so that unbind can remove the click listener it
   * set, even on views the target has no field for.
   */
  private View view2131362523;

  private View view2131362379;

  private View view2131362280;

  private View view2131362338;

  private View view2131362229;

  private View view2131362339;

  private View view2131362355;

  /**
   * Each required lookup fails with an error containing its description string if the id is
   * missing from the layout, so a layout edit that drops any listed id breaks construction.
   */
  public ExCamExpansionAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.iv_back_activity_ex_cam_expansion, "field 'ivBackActivityExCamExpansion' and method 'onClick'");
    target.ivBackActivityExCamExpansion = finder.castView(view, R.id.iv_back_activity_ex_cam_expansion, "field 'ivBackActivityExCamExpansion'", ImageView.class);
    view2131362523 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, and every click source here
    // forwards to the same target.onClick, which has to tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored on the target and get no listener, so the lookup and the cast
    // happen in one call.
    target.tvTitleActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.tv_title_activity_ex_cam_expansion, "field 'tvTitleActivityExCamExpansion'", TextView.class);
    target.swFlipHorizontalActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.sw_flip_horizontal_activity_ex_cam_expansion, "field 'swFlipHorizontalActivityExCamExpansion'", Switch.class);
    target.swFlipVerticalActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.sw_flip_vertical_activity_ex_cam_expansion, "field 'swFlipVerticalActivityExCamExpansion'", Switch.class);
    target.swVibrationActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.sw_vibration_activity_ex_cam_expansion, "field 'swVibrationActivityExCamExpansion'", Switch.class);
    target.swSoundActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.sw_sound_activity_ex_cam_expansion, "field 'swSoundActivityExCamExpansion'", Switch.class);
    target.swCalibrationWatermarkActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.sw_calibration_watermark_activity_ex_cam_expansion, "field 'swCalibrationWatermarkActivityExCamExpansion'", Switch.class);
    target.itemWatermarkActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.item_watermark_activity_ex_cam_expansion, "field 'itemWatermarkActivityExCamExpansion'", LinearLayout.class);
    target.tvOutputPathActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.tv_output_path_activity_ex_cam_expansion, "field 'tvOutputPathActivityExCamExpansion'", TextView.class);
    target.itemPlanetActivityExCamExpansion = finder.findRequiredViewAsType(source, R.id.item_planet_activity_ex_cam_expansion, "field 'itemPlanetActivityExCamExpansion'", LinearLayout.class);
    // Reset, firmware, password, router, wifi channel and pitch repair items are click-only; the
    // target holds no field for them, so this binding's field is their only reference.
    view = finder.findRequiredView(source, R.id.item_reset_activity_ex_cam_expansion, "method 'onClick'");
    view2131362379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_firmware_activity_ex_cam_expansion, "method 'onClick'");
    view2131362280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_modify_password_activity_ex_cam_expansion, "method 'onClick'");
    view2131362338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_connect_router_activity_ex_cam_expansion, "method 'onClick'");
    view2131362229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_modify_wifi_channel_activity_ex_cam_expansion, "method 'onClick'");
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_pitch_repair_activity_ex_cam_expansion, "method 'onClick'");
    view2131362355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice would otherwise reach the null listener fields below and fail less
    // clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackActivityExCamExpansion = null;
    target.tvTitleActivityExCamExpansion = null;
    target.swFlipHorizontalActivityExCamExpansion = null;
    target.swFlipVerticalActivityExCamExpansion = null;
    target.swVibrationActivityExCamExpansion = null;
    target.swSoundActivityExCamExpansion = null;
    target.swCalibrationWatermarkActivityExCamExpansion = null;
    target.itemWatermarkActivityExCamExpansion = null;
    target.tvOutputPathActivityExCamExpansion = null;
    target.itemPlanetActivityExCamExpansion = null;

    // Listeners are removed before the references are dropped, so clicks after unbinding no longer
    // reach the activity.
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
    view2131362379.setOnClickListener(null);
    view2131362379 = null;
    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131362338.setOnClickListener(null);
    view2131362338 = null;
    view2131362229.setOnClickListener(null);
    view2131362229 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131362355.setOnClickListener(null);
    view2131362355 = null;

    // Cleared last, so that the guard above rejects any later call.
    this.target = null;
  }
}
