/*
 * Connects an ExCamAdjustLandscapeLayout to the views of its layout through Butter Knife. The
 * constructor looks up thirty-one views by resource id and writes them into the target's fields.
 * It then finds seven row views and sends their clicks to the target's onClick through debounced
 * listeners. unbind undoes both halves: it clears the target's view fields, detaches the seven
 * listeners and drops the target reference. The target's view fields therefore hold views only
 * between construction and unbind.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.camera.view.excam.module.ExCamParamSeekBar;

/**
 * T lets this binding serve ExCamAdjustLandscapeLayout or a subclass, since it only touches
 * members declared on that class. The fields it writes must not be private for this separate class
 * to reach them.
 */
public class ExCamAdjustLandscapeLayout_ViewBinding<T extends ExCamAdjustLandscapeLayout> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind treats a null value as a sign
   * that it was already called.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this row; the other six linear fields
   * below do the same for their rows.
   */
  private View linearExposureLayout;

  private View linearWhiteBalanceLayout;

  private View linearHueLayout;

  private View linearContrastLayout;

  private View linearSaturationLayout;

  private View linearGainLayout;

  private View linearSharpnessLayout;

  /**
   * source is the root the Finder searches. Every lookup here is required, so a layout missing any
   * of these ids, or declaring one with another class, makes the constructor throw instead of
   * leaving a null field.
   */
  public ExCamAdjustLandscapeLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequiredViewAsType call takes an id, a description used only in the error message,
    // and the class the found view is cast to. For example, this one must find an
    // ExCamParamSeekBar under the hue seek bar id.
    target.sbHueLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_hue_layout_ex_cam_adjust_landscape, "field 'sbHueLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.tvHueLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_hue_layout_ex_cam_adjust_landscape, "field 'tvHueLayoutExCamAdjustLandscape'", TextView.class);
    target.itemHueLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_hue_layout_ex_cam_adjust_landscape, "field 'itemHueLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    target.sbContrastLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_contrast_layout_ex_cam_adjust_landscape, "field 'sbContrastLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.tvContrastLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_contrast_layout_ex_cam_adjust_landscape, "field 'tvContrastLayoutExCamAdjustLandscape'", TextView.class);
    target.itemContrastLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_contrast_layout_ex_cam_adjust_landscape, "field 'itemContrastLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    target.sbSaturationLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_saturation_layout_ex_cam_adjust_landscape, "field 'sbSaturationLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.tvSaturationLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_saturation_layout_ex_cam_adjust_landscape, "field 'tvSaturationLayoutExCamAdjustLandscape'", TextView.class);
    target.itemSaturationLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_saturation_layout_ex_cam_adjust_landscape, "field 'itemSaturationLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    target.sbSharpnessLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_sharpness_layout_ex_cam_adjust_landscape, "field 'sbSharpnessLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.itemSharpnessLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_sharpness_layout_ex_cam_adjust_landscape, "field 'itemSharpnessLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    target.sbGainLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_gain_layout_ex_cam_adjust_landscape, "field 'sbGainLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.itemGainLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_gain_layout_ex_cam_adjust_landscape, "field 'itemGainLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    // Field and id names differ here: the field named WBAuto is filled from the white balance
    // reset id. Likewise, each Auto field below reads the matching reset id.
    target.tvWBAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_white_balance_reset_layout_ex_cam_adjust_landscape, "field 'tvWBAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.tvExposureAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_exposure_reset_layout_ex_cam_adjust_landscape, "field 'tvExposureAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.sbExposureLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_exposure_layout_ex_cam_adjust_landscape, "field 'sbExposureLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.sbWBLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.sb_white_balance_layout_ex_cam_adjust_landscape, "field 'sbWBLayoutExCamAdjustLandscape'", ExCamParamSeekBar.class);
    target.tvGainAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_gain_reset_layout_ex_cam_adjust_landscape, "field 'tvGainAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.tvGainLayoutExcamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_gain_layout_ex_cam_adjust_landscape, "field 'tvGainLayoutExcamAdjustLandscape'", TextView.class);
    target.tvHueAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_hue_reset_layout_ex_cam_adjust_landscape, "field 'tvHueAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.tvContrastAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_contrast_reset_layout_ex_cam_adjust_landscape, "field 'tvContrastAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.tvSaturationAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_saturation_reset_layout_ex_cam_adjust_landscape, "field 'tvSaturationAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.tvSharpnessAutoLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.tv_sharpness_reset_layout_ex_cam_adjust_landscape, "field 'tvSharpnessAutoLayoutExCamAdjustLandscape'", TextView.class);
    target.itemExposureLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam_adjust_landscape, "field 'itemExposureLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    target.itemWhiteBalanceLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam_adjust_landscape, "field 'itemWhiteBalanceLayoutExCamAdjustLandscape'", ConstraintLayout.class);
    // The title views are bound as LinearLayout, so changing their tag in the layout file to
    // another view class makes this cast fail.
    target.titleSaturationLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_saturation_layout_ex_cam_adjust_landscape, "field 'titleSaturationLayoutExCamAdjustLandscape'", LinearLayout.class);
    target.titleContrastLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_contrast_layout_ex_cam_adjust_landscape, "field 'titleContrastLayoutExCamAdjustLandscape'", LinearLayout.class);
    target.titleHueLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_hue_layout_ex_cam_adjust_landscape, "field 'titleHueLayoutExCamAdjustLandscape'", LinearLayout.class);
    target.titleWhiteBalanceLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_white_balance_layout_ex_cam_adjust_landscape, "field 'titleWhiteBalanceLayoutExCamAdjustLandscape'", LinearLayout.class);
    target.titleGainLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_gain_layout_ex_cam_adjust_landscape, "field 'titleGainLayoutExCamAdjustLandscape'", LinearLayout.class);
    target.titleExposureLayoutExCamAdjustLandscape = finder.findRequiredViewAsType(source, R.id.title_exposure_layout_ex_cam_adjust_landscape, "field 'titleExposureLayoutExCamAdjustLandscape'", LinearLayout.class);
    // One local is reused for all seven clickable rows. Each lookup is copied into its own field
    // before the next lookup overwrites the local.
    View view;
    // Found as a plain View because only setOnClickListener is needed. The description names the
    // target method, so a missing id reports which binding needed it.
    view = finder.findRequiredView(source, R.id.linear_exposure_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearExposureLayout = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the main thread. Once one click is accepted, further clicks on any of these
    // rows before that post runs are dropped instead of reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so the one onClick on the target serves all seven
        // rows and gets the row itself as its argument to tell them apart.
        target.onClick(clicked);
      }
    });
    // White balance row, same pattern as exposure; it has its own field so unbind can remove its
    // listener separately.
    view = finder.findRequiredView(source, R.id.linear_white_balance_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearWhiteBalanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_hue_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearHueLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_contrast_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearContrastLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_saturation_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearSaturationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_gain_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearGainLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Sharpness row, the last of the seven. A new clickable row would need a matching field, a
    // block like this one, and a matching pair of lines in unbind.
    view = finder.findRequiredView(source, R.id.linear_sharpness_layout_ex_cam_adjust_landscape, "method 'onClick'");
    linearSharpnessLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Reverses the constructor and may succeed only once per binding. Afterward the target no longer
   * refers to any of the bound views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails at once instead of touching the views
    // again. The local copy lets the rest of the method use target, while this.target is cleared
    // only at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor assigned lets the view hierarchy be collected even if
    // the layout object outlives it. Code on the target that reads these fields after unbind gets
    // null.
    target.sbHueLayoutExCamAdjustLandscape = null;
    target.tvHueLayoutExCamAdjustLandscape = null;
    target.itemHueLayoutExCamAdjustLandscape = null;
    target.sbContrastLayoutExCamAdjustLandscape = null;
    target.tvContrastLayoutExCamAdjustLandscape = null;
    target.itemContrastLayoutExCamAdjustLandscape = null;
    target.sbSaturationLayoutExCamAdjustLandscape = null;
    target.tvSaturationLayoutExCamAdjustLandscape = null;
    target.itemSaturationLayoutExCamAdjustLandscape = null;
    target.sbSharpnessLayoutExCamAdjustLandscape = null;
    target.itemSharpnessLayoutExCamAdjustLandscape = null;
    target.sbGainLayoutExCamAdjustLandscape = null;
    target.itemGainLayoutExCamAdjustLandscape = null;
    target.tvWBAutoLayoutExCamAdjustLandscape = null;
    target.tvExposureAutoLayoutExCamAdjustLandscape = null;
    target.sbExposureLayoutExCamAdjustLandscape = null;
    target.sbWBLayoutExCamAdjustLandscape = null;
    target.tvGainAutoLayoutExCamAdjustLandscape = null;
    target.tvGainLayoutExcamAdjustLandscape = null;
    target.tvHueAutoLayoutExCamAdjustLandscape = null;
    target.tvContrastAutoLayoutExCamAdjustLandscape = null;
    target.tvSaturationAutoLayoutExCamAdjustLandscape = null;
    target.tvSharpnessAutoLayoutExCamAdjustLandscape = null;
    target.itemExposureLayoutExCamAdjustLandscape = null;
    target.itemWhiteBalanceLayoutExCamAdjustLandscape = null;
    target.titleSaturationLayoutExCamAdjustLandscape = null;
    target.titleContrastLayoutExCamAdjustLandscape = null;
    target.titleHueLayoutExCamAdjustLandscape = null;
    target.titleWhiteBalanceLayoutExCamAdjustLandscape = null;
    target.titleGainLayoutExCamAdjustLandscape = null;
    target.titleExposureLayoutExCamAdjustLandscape = null;

    // Listeners are detached before the field is cleared because each anonymous listener holds
    // target, so a view left holding one would keep the target reachable. The field is still
    // non-null here because the constructor set all seven.
    linearExposureLayout.setOnClickListener(null);
    linearExposureLayout = null;
    linearWhiteBalanceLayout.setOnClickListener(null);
    linearWhiteBalanceLayout = null;
    linearHueLayout.setOnClickListener(null);
    linearHueLayout = null;
    linearContrastLayout.setOnClickListener(null);
    linearContrastLayout = null;
    linearSaturationLayout.setOnClickListener(null);
    linearSaturationLayout = null;
    linearGainLayout.setOnClickListener(null);
    linearGainLayout = null;
    linearSharpnessLayout.setOnClickListener(null);
    linearSharpnessLayout = null;

    // Cleared last, so an exception in the lines above leaves target set. This is the value the
    // check at the top of unbind reads.
    this.target = null;
  }
}
