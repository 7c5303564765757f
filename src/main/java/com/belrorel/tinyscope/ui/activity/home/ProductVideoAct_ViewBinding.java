/*
 * Connects ProductVideoAct to its layout. The constructor finds the back icon and three video
 * items by id and casts each into the activity's field. It gives each one a debouncing listener
 * that forwards clicks to onViewClicked. The views are also kept here so unbind can null the four
 * fields and detach every listener. unbind then drops the target, after which a second call
 * throws.
 */
package com.belrorel.tinyscope.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;

public class ProductVideoAct_ViewBinding<T extends ProductVideoAct> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener; there is one such reference per clickable
   * view.
   */
  private View view2131362558;

  private View view2131362428;

  private View view2131362425;

  private View view2131362421;

  public ProductVideoAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing, so the layout must
    // contain every view bound here.
    view = finder.findRequiredView(source, R.id.iv_back_activity_product_video, "field 'ivBackActivityProductVideo' and method 'onViewClicked'");
    target.ivBackActivityProductVideo = finder.castView(view, R.id.iv_back_activity_product_video, "field 'ivBackActivityProductVideo'", ImageView.class);
    view2131362558 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open the video twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_use_introduction_activity_product_video, "field 'itemTinyscopeUseIntroductionActivityProductVideo' and method 'onViewClicked'");
    target.itemTinyscopeUseIntroductionActivityProductVideo = finder.castView(view, R.id.item_tinyscope_use_introduction_activity_product_video, "field 'itemTinyscopeUseIntroductionActivityProductVideo'", FrameLayout.class);
    view2131362428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_glue_introduction_activity_product_video, "field 'itemTinyscopeGlueIntroductionActivityProductVideo' and method 'onViewClicked'");
    target.itemTinyscopeGlueIntroductionActivityProductVideo = finder.castView(view, R.id.item_tinyscope_glue_introduction_activity_product_video, "field 'itemTinyscopeGlueIntroductionActivityProductVideo'", FrameLayout.class);
    view2131362425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_tinyscope_cam_introduction_activity_product_video, "field 'itemTinyscopeCamIntroductionActivityProductVideo' and method 'onViewClicked'");
    target.itemTinyscopeCamIntroductionActivityProductVideo = finder.castView(view, R.id.item_tinyscope_cam_introduction_activity_product_video, "field 'itemTinyscopeCamIntroductionActivityProductVideo'", FrameLayout.class);
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows the binding was already released, making unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivBackActivityProductVideo = null;
    target.itemTinyscopeUseIntroductionActivityProductVideo = null;
    target.itemTinyscopeGlueIntroductionActivityProductVideo = null;
    target.itemTinyscopeCamIntroductionActivityProductVideo = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // cleared to stop the views from keeping the activity alive.
    view2131362558.setOnClickListener(null);
    view2131362558 = null;
    view2131362428.setOnClickListener(null);
    view2131362428 = null;
    view2131362425.setOnClickListener(null);
    view2131362425 = null;
    view2131362421.setOnClickListener(null);
    view2131362421 = null;

    // Set to null last so the guard at the top rejects any later unbind call.
    this.target = null;
  }
}
