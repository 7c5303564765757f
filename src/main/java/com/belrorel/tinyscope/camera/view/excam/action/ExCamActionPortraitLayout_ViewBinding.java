/*
 * Links ExCamActionPortraitLayout's annotated fields to views looked up in source and sends taps
 * on the six item frames to the target's onClick, then undoes both in unbind. The constructor
 * looks up each icon and frame and attaches a listener to each frame. The private View fields keep
 * those frames so unbind can detach the same listeners. target marks whether the bindings are
 * live: it is cleared last in unbind, so a second unbind call throws.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamActionPortraitLayout_ViewBinding<T extends ExCamActionPortraitLayout> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind tests it to detect a repeated call.
   */
  protected T target;

  /**
   * Kept solely so unbind can detach the listener from this exact frame; each of the six clickable
   * items has one such field.
   */
  private View closeItemView;

  private View screenRotateItemView;

  private View resolutionItemView;

  private View adjustItemView;

  private View expansionItemView;

  private View professionalItemView;

  /**
   * All lookups are required, so a layout without one of these ids makes construction fail instead
   * of leaving a null field.
   */
  public ExCamActionPortraitLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each frame: one findRequiredView result serves both the castView field assignment
    // and the listener attachment.
    View view;
    target.ivCloseLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_close_layout_ex_cam_action_portrait, "field 'ivCloseLayoutExCamActionPortrait'", ImageView.class);
    // The description string names the field and the method, so a missing or wrongly typed view
    // reports which binding it belongs to.
    view = finder.findRequiredView(source, R.id.item_close_layout_ex_cam_action_portrait, "field 'itemCloseLayoutExCamActionPortrait' and method 'onClick'");
    target.itemCloseLayoutExCamActionPortrait = finder.castView(view, R.id.item_close_layout_ex_cam_action_portrait, "field 'itemCloseLayoutExCamActionPortrait'", FrameLayout.class);
    closeItemView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeated taps into one. All six
    // frames forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivScreenRotateLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_screen_rotate_layout_ex_cam_action_portrait, "field 'ivScreenRotateLayoutExCamActionPortrait'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_screen_rotate_layout_ex_cam_action_portrait, "field 'itemScreenRotateLayoutExCamActionPortrait' and method 'onClick'");
    target.itemScreenRotateLayoutExCamActionPortrait = finder.castView(view, R.id.item_screen_rotate_layout_ex_cam_action_portrait, "field 'itemScreenRotateLayoutExCamActionPortrait'", FrameLayout.class);
    screenRotateItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivResolutionLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_resolution_layout_ex_cam_action_portrait, "field 'ivResolutionLayoutExCamActionPortrait'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_resolution_layout_ex_cam_action_portrait, "field 'itemResolutionLayoutExCamActionPortrait' and method 'onClick'");
    target.itemResolutionLayoutExCamActionPortrait = finder.castView(view, R.id.item_resolution_layout_ex_cam_action_portrait, "field 'itemResolutionLayoutExCamActionPortrait'", FrameLayout.class);
    resolutionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivAdjustLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_adjust_layout_ex_cam_action_portrait, "field 'ivAdjustLayoutExCamActionPortrait'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_adjust_layout_ex_cam_action_portrait, "field 'itemAdjustLayoutExCamActionPortrait' and method 'onClick'");
    target.itemAdjustLayoutExCamActionPortrait = finder.castView(view, R.id.item_adjust_layout_ex_cam_action_portrait, "field 'itemAdjustLayoutExCamActionPortrait'", FrameLayout.class);
    adjustItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivExpansionLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_expansion_layout_ex_cam_action_portrait, "field 'ivExpansionLayoutExCamActionPortrait'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_expansion_layout_ex_cam_action_portrait, "field 'itemExpansionLayoutExCamActionPortrait' and method 'onClick'");
    target.itemExpansionLayoutExCamActionPortrait = finder.castView(view, R.id.item_expansion_layout_ex_cam_action_portrait, "field 'itemExpansionLayoutExCamActionPortrait'", FrameLayout.class);
    expansionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This frame goes into itemProfessionalLayoutExCamActionLandscape, the field the portrait
    // class declares for it, under the portrait id.
    view = finder.findRequiredView(source, R.id.item_professional_layout_ex_cam_action_portrait, "field 'itemProfessionalLayoutExCamActionLandscape' and method 'onClick'");
    target.itemProfessionalLayoutExCamActionLandscape = finder.castView(view, R.id.item_professional_layout_ex_cam_action_portrait, "field 'itemProfessionalLayoutExCamActionLandscape'", FrameLayout.class);
    professionalItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The professional icon and the bottom header get no listener, so no View field is kept for
    // them and unbind only nulls their target fields.
    target.ivProfessionalLayoutExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.iv_professional_layout_ex_cam_action_portrait, "field 'ivProfessionalLayoutExCamActionPortrait'", ImageView.class);
    target.itemProfessionalBottomHeaderExCamActionPortrait = finder.findRequiredViewAsType(source, R.id.item_professional_Bottom_header_ex_cam_action_portrait, "field 'itemProfessionalBottomHeaderExCamActionPortrait'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up rather than hitting the
    // already-nulled View fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the target no longer holds its views; an onRefreshLayout call from now on would
    // fail on these null fields.
    target.ivCloseLayoutExCamActionPortrait = null;
    target.itemCloseLayoutExCamActionPortrait = null;
    target.ivScreenRotateLayoutExCamActionPortrait = null;
    target.itemScreenRotateLayoutExCamActionPortrait = null;
    target.ivResolutionLayoutExCamActionPortrait = null;
    target.itemResolutionLayoutExCamActionPortrait = null;
    target.ivAdjustLayoutExCamActionPortrait = null;
    target.itemAdjustLayoutExCamActionPortrait = null;
    target.ivExpansionLayoutExCamActionPortrait = null;
    target.itemExpansionLayoutExCamActionPortrait = null;
    target.itemProfessionalLayoutExCamActionLandscape = null;
    target.ivProfessionalLayoutExCamActionPortrait = null;
    target.itemProfessionalBottomHeaderExCamActionPortrait = null;

    // Detaching each listener stops later taps from reaching target.onClick and drops the frame's
    // reference to the anonymous listener, which holds target.
    closeItemView.setOnClickListener(null);
    closeItemView = null;
    screenRotateItemView.setOnClickListener(null);
    screenRotateItemView = null;
    resolutionItemView.setOnClickListener(null);
    resolutionItemView = null;
    adjustItemView.setOnClickListener(null);
    adjustItemView = null;
    expansionItemView.setOnClickListener(null);
    expansionItemView = null;
    professionalItemView.setOnClickListener(null);
    professionalItemView = null;

    // Cleared last because its null value is exactly what the guard at the top of unbind checks.
    this.target = null;
  }
}
