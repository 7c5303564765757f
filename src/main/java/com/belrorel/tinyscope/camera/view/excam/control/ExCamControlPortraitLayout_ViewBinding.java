/*
 * Binds the child views of a portrait camera control layout to the target's fields, and sends
 * clicks on eleven of them to the target's single onClick, which tells them apart by view id. The
 * constructor does all of the binding in one pass. unbind undoes it: it nulls every target field,
 * detaches each click listener, and throws if it is called a second time. The views that take
 * clicks are also kept in private fields, so unbind can still reach them after the target's own
 * fields are cleared.
 */
package com.belrorel.tinyscope.camera.view.excam.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

/**
 * T lets the binding accept the portrait control layout or any subclass of it, and assign that
 * layout's package-visible fields directly.
 */
public class ExCamControlPortraitLayout_ViewBinding<T extends ExCamControlPortraitLayout> implements Unbinder {
  /**
   * Stays non-null until unbind runs. unbind sets it to null as the marker that the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the other ...ClickView fields hold the raw views that got a click listener.
   * unbind needs them to remove the listeners, because by then it has already nulled the matching
   * target fields.
   */
  private View ivFocusClickView;

  private View ivWhiteBalanceClickView;

  private View ivExposureClickView;

  private View tvFocusClickView;

  private View tvWhiteBalanceClickView;

  private View tvExposureClickView;

  private View ivActionClickView;

  private View ivAlbumClickView;

  private View tvMode2ClickView;

  private View tvMode3ClickView;

  private View tvMode4ClickView;

  /**
   * The finder resolves every id against source. Each lookup is required, so a missing id or a
   * view of the wrong class fails here with an exception whose message contains the quoted field
   * description.
   */
  public ExCamControlPortraitLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the untyped View is needed twice: once for the
    // typed field and once to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_focus_layout_ex_cam_control_portrait, "field 'ivFocusLayoutExCamControlPortrait' and method 'onClick'");
    target.ivFocusLayoutExCamControlPortrait = finder.castView(view, R.id.iv_focus_layout_ex_cam_control_portrait, "field 'ivFocusLayoutExCamControlPortrait'", ImageView.class);
    ivFocusClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still pending. A fast double tap therefore reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_white_balance_layout_ex_cam_control_portrait, "field 'ivWhiteBalanceLayoutExCamControlPortrait' and method 'onClick'");
    target.ivWhiteBalanceLayoutExCamControlPortrait = finder.castView(view, R.id.iv_white_balance_layout_ex_cam_control_portrait, "field 'ivWhiteBalanceLayoutExCamControlPortrait'", ImageView.class);
    ivWhiteBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_exposure_layout_ex_cam_control_portrait, "field 'ivExposureLayoutExCamControlPortrait' and method 'onClick'");
    target.ivExposureLayoutExCamControlPortrait = finder.castView(view, R.id.iv_exposure_layout_ex_cam_control_portrait, "field 'ivExposureLayoutExCamControlPortrait'", ImageView.class);
    ivExposureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_focus_layout_ex_cam_control_portrait, "field 'tvFocusLayoutExCamControlPortrait' and method 'onClick'");
    target.tvFocusLayoutExCamControlPortrait = finder.castView(view, R.id.tv_focus_layout_ex_cam_control_portrait, "field 'tvFocusLayoutExCamControlPortrait'", TextView.class);
    tvFocusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_white_balance_layout_ex_cam_control_portrait, "field 'tvWhiteBalanceLayoutExCamControlPortrait' and method 'onClick'");
    target.tvWhiteBalanceLayoutExCamControlPortrait = finder.castView(view, R.id.tv_white_balance_layout_ex_cam_control_portrait, "field 'tvWhiteBalanceLayoutExCamControlPortrait'", TextView.class);
    tvWhiteBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exposure_layout_ex_cam_control_portrait, "field 'tvExposureLayoutExCamControlPortrait' and method 'onClick'");
    target.tvExposureLayoutExCamControlPortrait = finder.castView(view, R.id.tv_exposure_layout_ex_cam_control_portrait, "field 'tvExposureLayoutExCamControlPortrait'", TextView.class);
    tvExposureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five containers take no clicks. findRequiredViewAsType does the lookup and the cast in
    // one call, and no extra reference is kept for unbind.
    target.itemControlLayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.item_control_layout_ex_cam_control_portrait, "field 'itemControlLayoutExCamControlPortrait'", ConstraintLayout.class);
    // Focus, white balance and exposure share the ExCamPortraitComControlLayout class, while tele
    // focus uses its own class. The cast fails if the layout declares another class for the id.
    target.itemFocusLayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.item_focus_layout_ex_cam_control_portrait, "field 'itemFocusLayoutExCamControlPortrait'", ExCamPortraitComControlLayout.class);
    target.itemWhiteBalanceLayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.item_white_balance_layout_ex_cam_control_portrait, "field 'itemWhiteBalanceLayoutExCamControlPortrait'", ExCamPortraitComControlLayout.class);
    target.itemExposureLayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.item_exposure_layout_ex_cam_control_portrait, "field 'itemExposureLayoutExCamControlPortrait'", ExCamPortraitComControlLayout.class);
    target.itemTeleFocusLayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.item_tele_focus_layout_ex_cam_control_portrait, "field 'itemTeleFocusLayoutExCamControlPortrait'", ExCamPortraitTeleFocusControlLayout.class);
    view = finder.findRequiredView(source, R.id.iv_action_layout_ex_cam_control_portrait, "field 'ivActionLayoutExCamControlPortrait' and method 'onClick'");
    target.ivActionLayoutExCamControlPortrait = finder.castView(view, R.id.iv_action_layout_ex_cam_control_portrait, "field 'ivActionLayoutExCamControlPortrait'", ImageView.class);
    ivActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_album_layout_ex_cam_control_portrait, "field 'ivAlbumLayoutExCamControlPortrait' and method 'onClick'");
    target.ivAlbumLayoutExCamControlPortrait = finder.castView(view, R.id.iv_album_layout_ex_cam_control_portrait, "field 'ivAlbumLayoutExCamControlPortrait'", ImageView.class);
    ivAlbumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Mode 1 is bound without a click listener, unlike modes 2 to 4. Wiring it to onClick would
    // also need a click-view field here and matching cleanup in unbind.
    target.tvMode1LayoutExCamControlPortrait = finder.findRequiredViewAsType(source, R.id.tv_mode_1_layout_ex_cam_control_portrait, "field 'tvMode1LayoutExCamControlPortrait'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_mode_2_layout_ex_cam_control_portrait, "field 'tvMode2LayoutExCamControlPortrait' and method 'onClick'");
    target.tvMode2LayoutExCamControlPortrait = finder.castView(view, R.id.tv_mode_2_layout_ex_cam_control_portrait, "field 'tvMode2LayoutExCamControlPortrait'", TextView.class);
    tvMode2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode_3_layout_ex_cam_control_portrait, "field 'tvMode3LayoutExCamControlPortrait' and method 'onClick'");
    target.tvMode3LayoutExCamControlPortrait = finder.castView(view, R.id.tv_mode_3_layout_ex_cam_control_portrait, "field 'tvMode3LayoutExCamControlPortrait'", TextView.class);
    tvMode3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mode_4_layout_ex_cam_control_portrait, "field 'tvMode4LayoutExCamControlPortrait' and method 'onClick'");
    target.tvMode4LayoutExCamControlPortrait = finder.castView(view, R.id.tv_mode_4_layout_ex_cam_control_portrait, "field 'tvMode4LayoutExCamControlPortrait'", TextView.class);
    tvMode4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps: target fields, click listeners,
   * then the target reference.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is nulled at the end, a second unbind always fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to the inflated views.
    target.ivFocusLayoutExCamControlPortrait = null;
    target.ivWhiteBalanceLayoutExCamControlPortrait = null;
    target.ivExposureLayoutExCamControlPortrait = null;
    target.tvFocusLayoutExCamControlPortrait = null;
    target.tvWhiteBalanceLayoutExCamControlPortrait = null;
    target.tvExposureLayoutExCamControlPortrait = null;
    target.itemControlLayoutExCamControlPortrait = null;
    target.itemFocusLayoutExCamControlPortrait = null;
    target.itemWhiteBalanceLayoutExCamControlPortrait = null;
    target.itemExposureLayoutExCamControlPortrait = null;
    target.itemTeleFocusLayoutExCamControlPortrait = null;
    target.ivActionLayoutExCamControlPortrait = null;
    target.ivAlbumLayoutExCamControlPortrait = null;
    target.tvMode1LayoutExCamControlPortrait = null;
    target.tvMode2LayoutExCamControlPortrait = null;
    target.tvMode3LayoutExCamControlPortrait = null;
    target.tvMode4LayoutExCamControlPortrait = null;

    // Removing each listener drops the anonymous listener, which holds a reference to target. The
    // click-view field is then nulled as well.
    ivFocusClickView.setOnClickListener(null);
    ivFocusClickView = null;
    ivWhiteBalanceClickView.setOnClickListener(null);
    ivWhiteBalanceClickView = null;
    ivExposureClickView.setOnClickListener(null);
    ivExposureClickView = null;
    tvFocusClickView.setOnClickListener(null);
    tvFocusClickView = null;
    tvWhiteBalanceClickView.setOnClickListener(null);
    tvWhiteBalanceClickView = null;
    tvExposureClickView.setOnClickListener(null);
    tvExposureClickView = null;
    ivActionClickView.setOnClickListener(null);
    ivActionClickView = null;
    ivAlbumClickView.setOnClickListener(null);
    ivAlbumClickView = null;
    tvMode2ClickView.setOnClickListener(null);
    tvMode2ClickView = null;
    tvMode3ClickView.setOnClickListener(null);
    tvMode3ClickView = null;
    tvMode4ClickView.setOnClickListener(null);
    tvMode4ClickView = null;

    // Done last, so the repeat-unbind check only trips once all earlier cleanup has run.
    this.target = null;
  }
}
