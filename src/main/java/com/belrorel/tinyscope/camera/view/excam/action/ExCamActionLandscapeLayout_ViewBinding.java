/*
 * Binds the child views of an ExCamActionLandscapeLayout and routes clicks on its nine clickable
 * items to the layout's onClick. The constructor looks up every view by id and stores it in the
 * target's field. For each clickable item it also keeps the view in a private field and installs a
 * debouncing listener. unbind reverses all of this and may run only once. The listeners carry no
 * per-button logic, because the target's onClick decides by view id what each click does.
 */
package com.belrorel.tinyscope.camera.view.excam.action;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ExCamActionLandscapeLayout_ViewBinding<T extends ExCamActionLandscapeLayout> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. A null value means the bindings are
   * already cleared.
   */
  protected T target;

  private View closeClickView;

  private View screenRotateClickView;

  private View resolutionClickView;

  private View adjustClickView;

  private View expansionClickView;

  private View professionalClickView;

  private View speedClickView;

  private View resetClickView;

  private View wsClickView;

  public ExCamActionLandscapeLayout_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. ButterKnife's Finder throws when the id
    // is absent or the type does not match, and it names the field from the quoted text. Every
    // view bound here must therefore exist in the inflated layout.
    target.ivCloseLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_close_layout_ex_cam_action_landscape, "field 'ivCloseLayoutExCamActionLandscape'", ImageView.class);
    View view;
    // Clickable items are first looked up as plain Views and then cast separately, because the
    // same View object is also kept in closeClickView and given the listener. The description
    // names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.item_close_layout_ex_cam_action_landscape, "field 'itemCloseLayoutExCamActionLandscape' and method 'onClick'");
    target.itemCloseLayoutExCamActionLandscape = finder.castView(view, R.id.item_close_layout_ex_cam_action_landscape, "field 'itemCloseLayoutExCamActionLandscape'", FrameLayout.class);
    closeClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap on close sends only one Close action. The anonymous class captures target,
    // so the view keeps the layout reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivScreenRotateLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_screen_rotate_layout_ex_cam_action_landscape, "field 'ivScreenRotateLayoutExCamActionLandscape'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_screen_rotate_layout_ex_cam_action_landscape, "field 'itemScreenRotateLayoutExCamActionLandscape' and method 'onClick'");
    target.itemScreenRotateLayoutExCamActionLandscape = finder.castView(view, R.id.item_screen_rotate_layout_ex_cam_action_landscape, "field 'itemScreenRotateLayoutExCamActionLandscape'", FrameLayout.class);
    screenRotateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivResolutionLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_resolution_layout_ex_cam_action_landscape, "field 'ivResolutionLayoutExCamActionLandscape'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_resolution_layout_ex_cam_action_landscape, "field 'itemResolutionLayoutExCamActionLandscape' and method 'onClick'");
    target.itemResolutionLayoutExCamActionLandscape = finder.castView(view, R.id.item_resolution_layout_ex_cam_action_landscape, "field 'itemResolutionLayoutExCamActionLandscape'", FrameLayout.class);
    resolutionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAdjustLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_adjust_layout_ex_cam_action_landscape, "field 'ivAdjustLayoutExCamActionLandscape'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_adjust_layout_ex_cam_action_landscape, "field 'itemAdjustLayoutExCamActionLandscape' and method 'onClick'");
    target.itemAdjustLayoutExCamActionLandscape = finder.castView(view, R.id.item_adjust_layout_ex_cam_action_landscape, "field 'itemAdjustLayoutExCamActionLandscape'", FrameLayout.class);
    adjustClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivExpansionLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_expansion_layout_ex_cam_action_landscape, "field 'ivExpansionLayoutExCamActionLandscape'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_expansion_layout_ex_cam_action_landscape, "field 'itemExpansionLayoutExCamActionLandscape' and method 'onClick'");
    target.itemExpansionLayoutExCamActionLandscape = finder.castView(view, R.id.item_expansion_layout_ex_cam_action_landscape, "field 'itemExpansionLayoutExCamActionLandscape'", FrameLayout.class);
    expansionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Here the professional container is bound before its icon. The right header bound just after
    // gets no listener, since its id is not among the @OnClick ids.
    view = finder.findRequiredView(source, R.id.item_professional_layout_ex_cam_action_landscape, "field 'itemProfessionalLayoutExCamActionLandscape' and method 'onClick'");
    target.itemProfessionalLayoutExCamActionLandscape = finder.castView(view, R.id.item_professional_layout_ex_cam_action_landscape, "field 'itemProfessionalLayoutExCamActionLandscape'", FrameLayout.class);
    professionalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivProfessionalLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_professional_layout_ex_cam_action_landscape, "field 'ivProfessionalLayoutExCamActionLandscape'", ImageView.class);
    target.itemProfessionalRightHeaderExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.item_professional_right_header_ex_cam_action_landscape, "field 'itemProfessionalRightHeaderExCamActionLandscape'", ConstraintLayout.class);
    // The speed and reset listeners both call the same onClick. Whether anything happens depends
    // on the listener check inside onClick, not on anything here.
    view = finder.findRequiredView(source, R.id.item_speed_layout_ex_cam_action_landscape, "field 'itemSpeedLayoutExCamActionLandscape' and method 'onClick'");
    target.itemSpeedLayoutExCamActionLandscape = finder.castView(view, R.id.item_speed_layout_ex_cam_action_landscape, "field 'itemSpeedLayoutExCamActionLandscape'", FrameLayout.class);
    speedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.item_reset_layout_ex_cam_action_landscape, "field 'itemResetLayoutExCamActionLandscape' and method 'onClick'");
    target.itemResetLayoutExCamActionLandscape = finder.castView(view, R.id.item_reset_layout_ex_cam_action_landscape, "field 'itemResetLayoutExCamActionLandscape'", FrameLayout.class);
    resetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSpeedLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_speed_layout_ex_cam_action_landscape, "field 'ivSpeedLayoutExCamActionLandscape'", ImageView.class);
    // The whole-scene item is the last clickable view bound, and its icon follows it.
    view = finder.findRequiredView(source, R.id.item_ws_layout_ex_cam_action_landscape, "field 'itemWSLayoutExCamActionLandscape' and method 'onClick'");
    target.itemWSLayoutExCamActionLandscape = finder.castView(view, R.id.item_ws_layout_ex_cam_action_landscape, "field 'itemWSLayoutExCamActionLandscape'", FrameLayout.class);
    wsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivWSLayoutExCamActionLandscape = finder.findRequiredViewAsType(source, R.id.iv_ws_layout_ex_cam_action_landscape, "field 'ivWSLayoutExCamActionLandscape'", ImageView.class);
    // The placeholder is bound with findRequiredView and no cast, which matches its declared View
    // type, and it gets no listener.
    target.viewPlaceHolderLayoutExCamActionLandscape = finder.findRequiredView(source, R.id.view_placeholder_layout_ex_cam_action_landscape, "field 'viewPlaceHolderLayoutExCamActionLandscape'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because this.target is null only after an earlier call has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target fields are nulled first. The clickable views stay reachable through the private
    // click fields, which the next block still needs.
    target.ivCloseLayoutExCamActionLandscape = null;
    target.itemCloseLayoutExCamActionLandscape = null;
    target.ivScreenRotateLayoutExCamActionLandscape = null;
    target.itemScreenRotateLayoutExCamActionLandscape = null;
    target.ivResolutionLayoutExCamActionLandscape = null;
    target.itemResolutionLayoutExCamActionLandscape = null;
    target.ivAdjustLayoutExCamActionLandscape = null;
    target.itemAdjustLayoutExCamActionLandscape = null;
    target.ivExpansionLayoutExCamActionLandscape = null;
    target.itemExpansionLayoutExCamActionLandscape = null;
    target.itemProfessionalLayoutExCamActionLandscape = null;
    target.ivProfessionalLayoutExCamActionLandscape = null;
    target.itemProfessionalRightHeaderExCamActionLandscape = null;
    target.itemSpeedLayoutExCamActionLandscape = null;
    target.itemResetLayoutExCamActionLandscape = null;
    target.ivSpeedLayoutExCamActionLandscape = null;
    target.itemWSLayoutExCamActionLandscape = null;
    target.ivWSLayoutExCamActionLandscape = null;
    target.viewPlaceHolderLayoutExCamActionLandscape = null;

    // Each listener is removed before its reference is dropped, so the view stops holding the
    // anonymous listener and, through it, the layout. Without this, clicks would still reach
    // onClick after the fields it reads have been nulled.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    screenRotateClickView.setOnClickListener(null);
    screenRotateClickView = null;
    resolutionClickView.setOnClickListener(null);
    resolutionClickView = null;
    adjustClickView.setOnClickListener(null);
    adjustClickView = null;
    expansionClickView.setOnClickListener(null);
    expansionClickView = null;
    professionalClickView.setOnClickListener(null);
    professionalClickView = null;
    speedClickView.setOnClickListener(null);
    speedClickView = null;
    resetClickView.setOnClickListener(null);
    resetClickView = null;
    wsClickView.setOnClickListener(null);
    wsClickView = null;

    // This is nulled last, so the guard above rejects any later call.
    this.target = null;
  }
}
