/*
 * Connects a MainAct to its layout. The constructor looks up the pager, the bottom bar and its
 * home, community, camera, message and me entries by resource id, and stores them in the
 * activity's fields. It also attaches click listeners that forward to onViewClicked. The five
 * clicked views are kept in private fields so that unbind can detach their listeners later. unbind
 * reverses the binding and may run once; a second call throws.
 */
package com.belrorel.tinyscope.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * Generic over T so a subclass of MainAct is bound by the same code. target stays non-null exactly
 * while the binding is live, and unbind uses it as its guard.
 */
public class MainAct_ViewBinding<T extends MainAct> implements Unbinder {
  protected T target;

  /**
   * Holds the home entry view only so unbind can remove its click listener; the other four View
   * fields below serve the same purpose for their entries.
   */
  private View itemHomeBottomActivityMainView;

  private View itemCommunityBottomActivityMainView;

  private View ivCameraBottomActivityMainView;

  private View itemMessageBottomActivityMainView;

  private View itemMeBottomActivityMainView;

  public MainAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the quoted field when the id is absent
    // or the view has another type. A layout that drops or retypes one of these ids therefore
    // fails at bind time rather than later.
    target.vpActivityMain = finder.findRequiredViewAsType(source, R.id.vp_activity_main, "field 'vpActivityMain'", UltraViewPager.class);
    target.ivHomeBottomActivityMain = finder.findRequiredViewAsType(source, R.id.iv_home_bottom_activity_main, "field 'ivHomeBottomActivityMain'", ImageView.class);
    target.tvHomeBottomActivityMain = finder.findRequiredViewAsType(source, R.id.tv_home_bottom_activity_main, "field 'tvHomeBottomActivityMain'", TextView.class);
    // Clickable entries are looked up as plain Views first, so the same object can receive a
    // listener and be saved for unbind. The cast to the field's type is a separate step.
    view = finder.findRequiredView(source, R.id.item_home_bottom_activity_main, "field 'itemHomeBottomActivityMain' and method 'onViewClicked'");
    target.itemHomeBottomActivityMain = finder.castView(view, R.id.item_home_bottom_activity_main, "field 'itemHomeBottomActivityMain'", LinearLayout.class);
    itemHomeBottomActivityMainView = view;
    // The debouncing listener ignores further clicks on any debounced view until a task it posts
    // re-enables them, so a fast double tap reaches onViewClicked once. All five entries share one
    // handler, which receives the clicked view as its only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCommunityBottomActivityMain = finder.findRequiredViewAsType(source, R.id.iv_community_bottom_activity_main, "field 'ivCommunityBottomActivityMain'", ImageView.class);
    target.tvCommunityBottomActivityMain = finder.findRequiredViewAsType(source, R.id.tv_community_bottom_activity_main, "field 'tvCommunityBottomActivityMain'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_community_bottom_activity_main, "field 'itemCommunityBottomActivityMain' and method 'onViewClicked'");
    target.itemCommunityBottomActivityMain = finder.castView(view, R.id.item_community_bottom_activity_main, "field 'itemCommunityBottomActivityMain'", LinearLayout.class);
    itemCommunityBottomActivityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other four entries, the camera entry has no separate label or wrapper, so its
    // clickable view is the ImageView itself.
    view = finder.findRequiredView(source, R.id.iv_camera_bottom_activity_main, "field 'ivCameraBottomActivityMain' and method 'onViewClicked'");
    target.ivCameraBottomActivityMain = finder.castView(view, R.id.iv_camera_bottom_activity_main, "field 'ivCameraBottomActivityMain'", ImageView.class);
    ivCameraBottomActivityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessageBottomActivityMain = finder.findRequiredViewAsType(source, R.id.iv_message_bottom_activity_main, "field 'ivMessageBottomActivityMain'", ImageView.class);
    target.tvMessageBottomActivityMain = finder.findRequiredViewAsType(source, R.id.tv_message_bottom_activity_main, "field 'tvMessageBottomActivityMain'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_message_bottom_activity_main, "field 'itemMessageBottomActivityMain' and method 'onViewClicked'");
    target.itemMessageBottomActivityMain = finder.castView(view, R.id.item_message_bottom_activity_main, "field 'itemMessageBottomActivityMain'", LinearLayout.class);
    itemMessageBottomActivityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMeBottomActivityMain = finder.findRequiredViewAsType(source, R.id.iv_me_bottom_activity_main, "field 'ivMeBottomActivityMain'", ImageView.class);
    target.tvMeBottomActivityMain = finder.findRequiredViewAsType(source, R.id.tv_me_bottom_activity_main, "field 'tvMeBottomActivityMain'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_me_bottom_activity_main, "field 'itemMeBottomActivityMain' and method 'onViewClicked'");
    target.itemMeBottomActivityMain = finder.castView(view, R.id.item_me_bottom_activity_main, "field 'itemMeBottomActivityMain'", LinearLayout.class);
    itemMeBottomActivityMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar container is bound without a click listener, so no View is saved for it.
    target.itemBottomActivityMain = finder.findRequiredViewAsType(source, R.id.item_bottom_activity_main, "field 'itemBottomActivityMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local first, so the null test and all the clearing below act on the
    // same reference.
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpActivityMain = null;
    target.ivHomeBottomActivityMain = null;
    target.tvHomeBottomActivityMain = null;
    target.itemHomeBottomActivityMain = null;
    target.ivCommunityBottomActivityMain = null;
    target.tvCommunityBottomActivityMain = null;
    target.itemCommunityBottomActivityMain = null;
    target.ivCameraBottomActivityMain = null;
    target.ivMessageBottomActivityMain = null;
    target.tvMessageBottomActivityMain = null;
    target.itemMessageBottomActivityMain = null;
    target.ivMeBottomActivityMain = null;
    target.tvMeBottomActivityMain = null;
    target.itemMeBottomActivityMain = null;
    target.itemBottomActivityMain = null;

    // Listeners are removed through the saved views, because the activity's fields were just set
    // to null above. This also drops each listener's reference to the activity.
    itemHomeBottomActivityMainView.setOnClickListener(null);
    itemHomeBottomActivityMainView = null;
    itemCommunityBottomActivityMainView.setOnClickListener(null);
    itemCommunityBottomActivityMainView = null;
    ivCameraBottomActivityMainView.setOnClickListener(null);
    ivCameraBottomActivityMainView = null;
    itemMessageBottomActivityMainView.setOnClickListener(null);
    itemMessageBottomActivityMainView = null;
    itemMeBottomActivityMainView.setOnClickListener(null);
    itemMeBottomActivityMainView = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}
