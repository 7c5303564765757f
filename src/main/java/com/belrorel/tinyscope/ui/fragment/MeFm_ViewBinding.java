/*
 * Binds the views of the MeFm layout to fields of a MeFm target and sets up click handling, using
 * Butter Knife's Finder to look up each view by resource id in the given source. The constructor
 * does every lookup at once and stops at the first required view that is absent or of the wrong
 * type. Eight of the views also get a debounced click listener, and all of them forward to the
 * single target method onViewClicked. unbind reverses this: it nulls every field it set on the
 * target, detaches the eight listeners through the views it kept, and refuses to run a second
 * time.
 */
package com.belrorel.tinyscope.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one target from construction until unbind; the type parameter lets a MeFm
 * subclass be bound with the same set of fields.
 */
public class MeFm_ViewBinding<T extends MeFm> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind, so a null value means the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the raw login view only so that unbind can remove its click listener after the target
   * field has been nulled; the other seven View fields below do the same for their views.
   */
  private View tvLoginView;

  private View itemUserInfoView;

  private View itemFollowView;

  private View itemFanView;

  private View itemLikeCountView;

  private View itemContributionAllView;

  private View itemContributionPhotoView;

  private View itemContributionVideoView;

  /**
   * Every lookup below is made against source through finder, so source must already hold the
   * whole layout. A missing or mistyped view aborts construction partway, and target fields
   * assigned before that point stay set.
   */
  public MeFm_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one call. The quoted description is
    // what the library puts in the exception message when the id is absent or the view is not of
    // the named class.
    target.itemHeaderRefreshFragmentMe = finder.findRequiredViewAsType(source, R.id.item_header_refresh_fragment_me, "field 'itemHeaderRefreshFragmentMe'", BezierCircleHeader.class);
    target.ivAvatarFragmentMe = finder.findRequiredViewAsType(source, R.id.iv_avatar_fragment_me, "field 'ivAvatarFragmentMe'", ImageView.class);
    target.tvNickNameFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_nick_name_fragment_me, "field 'tvNickNameFragmentMe'", TextView.class);
    target.itemUserInfoShowFragmentMe = finder.findRequiredViewAsType(source, R.id.item_user_info_show_fragment_me, "field 'itemUserInfoShowFragmentMe'", LinearLayout.class);
    // Clickable views are first looked up without a type, so the same View can be cast into the
    // target field and also stored for listener removal. The description names the handler as
    // well, so an error points at both uses.
    view = finder.findRequiredView(source, R.id.tv_login_fragment_me, "field 'tvLoginFragmentMe' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws if the layout declares a
    // different type.
    target.tvLoginFragmentMe = finder.castView(view, R.id.tv_login_fragment_me, "field 'tvLoginFragmentMe'", TextView.class);
    tvLoginView = view;
    // The anonymous listener captures the constructor's final target, not this.target, so it keeps
    // calling the same fragment until unbind detaches it. Butter Knife's debouncing drops a
    // further click on any debounced view that arrives before its posted reset runs, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this one method with the clicked view, so onViewClicked has to
        // tell them apart, for example by the id of p0.
        target.onViewClicked(p0);
      }
    });
    // This follows the same steps as the login view: an untyped lookup, a typed cast into the
    // target, the raw view kept, and a debounced listener forwarding to onViewClicked.
    view = finder.findRequiredView(source, R.id.item_user_info_fragment_me, "field 'itemUserInfoFragmentMe' and method 'onViewClicked'");
    target.itemUserInfoFragmentMe = finder.castView(view, R.id.item_user_info_fragment_me, "field 'itemUserInfoFragmentMe'", LinearLayout.class);
    itemUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only bindings like this one get no listener, so unbind only needs to null the field.
    target.tvFollowCountFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_follow_count_fragment_me, "field 'tvFollowCountFragmentMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_follow_fragment_me, "field 'itemFollowFragmentMe' and method 'onViewClicked'");
    target.itemFollowFragmentMe = finder.castView(view, R.id.item_follow_fragment_me, "field 'itemFollowFragmentMe'", FrameLayout.class);
    itemFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFanCountFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_fan_count_fragment_me, "field 'tvFanCountFragmentMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_fan_fragment_me, "field 'itemFanFragmentMe' and method 'onViewClicked'");
    target.itemFanFragmentMe = finder.castView(view, R.id.item_fan_fragment_me, "field 'itemFanFragmentMe'", FrameLayout.class);
    itemFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeCountFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_like_count_fragment_me, "field 'tvLikeCountFragmentMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_like_count_fragment_me, "field 'itemLikeCountFragmentMe' and method 'onViewClicked'");
    target.itemLikeCountFragmentMe = finder.castView(view, R.id.item_like_count_fragment_me, "field 'itemLikeCountFragmentMe'", LinearLayout.class);
    itemLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarFragmentMe = finder.findRequiredViewAsType(source, R.id.toolbar_fragment_me, "field 'toolbarFragmentMe'", Toolbar.class);
    target.ivAvatarHeadFragmentMe = finder.findRequiredViewAsType(source, R.id.iv_avatar_head_fragment_me, "field 'ivAvatarHeadFragmentMe'", ImageView.class);
    target.tvNickNameHeadFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_nick_name_head_fragment_me, "field 'tvNickNameHeadFragmentMe'", TextView.class);
    target.itemContentHeadFragmentMe = finder.findRequiredViewAsType(source, R.id.item_content_head_fragment_me, "field 'itemContentHeadFragmentMe'", LinearLayout.class);
    target.itemHeaderFragmentMe = finder.findRequiredViewAsType(source, R.id.item_header_fragment_me, "field 'itemHeaderFragmentMe'", FrameLayout.class);
    target.tvContributionAllFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_all_fragment_me, "field 'tvContributionAllFragmentMe'", TextView.class);
    target.ivUnderlineContributionAllFragmentMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_all_fragment_me, "field 'ivUnderlineContributionAllFragmentMe'", ImageView.class);
    // Each of the three contribution tabs (all, photo, video) binds a label, an underline image
    // and a container. Only the container gets a listener and is remembered for unbind.
    view = finder.findRequiredView(source, R.id.item_contribution_all_fragment_me, "field 'itemContributionAllFragmentMe' and method 'onViewClicked'");
    target.itemContributionAllFragmentMe = finder.castView(view, R.id.item_contribution_all_fragment_me, "field 'itemContributionAllFragmentMe'", FrameLayout.class);
    itemContributionAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContributionPhotoFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_photo_fragment_me, "field 'tvContributionPhotoFragmentMe'", TextView.class);
    target.ivUnderlineContributionPhotoFragmentMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_photo_fragment_me, "field 'ivUnderlineContributionPhotoFragmentMe'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_photo_fragment_me, "field 'itemContributionPhotoFragmentMe' and method 'onViewClicked'");
    target.itemContributionPhotoFragmentMe = finder.castView(view, R.id.item_contribution_photo_fragment_me, "field 'itemContributionPhotoFragmentMe'", FrameLayout.class);
    itemContributionPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContributionVideoFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_video_fragment_me, "field 'tvContributionVideoFragmentMe'", TextView.class);
    target.ivUnderlineContributionVideoFragmentMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_video_fragment_me, "field 'ivUnderlineContributionVideoFragmentMe'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_video_fragment_me, "field 'itemContributionVideoFragmentMe' and method 'onViewClicked'");
    target.itemContributionVideoFragmentMe = finder.castView(view, R.id.item_contribution_video_fragment_me, "field 'itemContributionVideoFragmentMe'", FrameLayout.class);
    itemContributionVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarFragmentMe = finder.findRequiredViewAsType(source, R.id.appbar_fragment_me, "field 'appbarFragmentMe'", AppBarLayout.class);
    target.rvContributionAllFragmentMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_all_fragment_me, "field 'rvContributionAllFragmentMe'", RecyclerView.class);
    target.rvContributionPhotoFragmentMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_photo_fragment_me, "field 'rvContributionPhotoFragmentMe'", RecyclerView.class);
    target.rvContributionVideoFragmentMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_video_fragment_me, "field 'rvContributionVideoFragmentMe'", RecyclerView.class);
    target.tvTipLayoutStateEmptyData = finder.findRequiredViewAsType(source, R.id.tv_tip_layout_state_empty_data, "field 'tvTipLayoutStateEmptyData'", TextView.class);
    target.itemEmptyDataFragmentMe = finder.findRequiredViewAsType(source, R.id.item_empty_data_fragment_me, "field 'itemEmptyDataFragmentMe'", FrameLayout.class);
    target.itemContributionShowFragmentMe = finder.findRequiredViewAsType(source, R.id.item_contribution_show_fragment_me, "field 'itemContributionShowFragmentMe'", FrameLayout.class);
    target.itemContributionDismissFragmentMe = finder.findRequiredViewAsType(source, R.id.item_contribution_dismiss_fragment_me, "field 'itemContributionDismissFragmentMe'", LinearLayout.class);
    // The refresh layout and the BezierCircleHeader bound at the top are separate fields. This
    // class only assigns them and does not connect one to the other.
    target.srlFragmentMe = finder.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'srlFragmentMe'", SmartRefreshLayout.class);
    target.itemCollapseFragmentMe = finder.findRequiredViewAsType(source, R.id.item_collapse_fragment_me, "field 'itemCollapseFragmentMe'", LinearLayout.class);
    target.itemContributionPageFragmentMe = finder.findRequiredViewAsType(source, R.id.item_contribution_page_fragment_me, "field 'itemContributionPageFragmentMe'", FrameLayout.class);
    // Bound with findRequiredView and no class, so the target receives a plain View and no type
    // check is made for this id.
    target.dividerFragmentMe = finder.findRequiredView(source, R.id.divider_fragment_me, "field 'dividerFragmentMe'");
    target.tvTitleFragmentMe = finder.findRequiredViewAsType(source, R.id.tv_title_fragment_me, "field 'tvTitleFragmentMe'", TextView.class);
  }

  /**
   * Call this at most once per binding; afterwards every view field the constructor set on the
   * target is null. The views themselves are left alone apart from having their eight listeners
   * removed.
   */
  @Override
  public void unbind() {
    // The field is read into a local so the check and the nulling below work on one reference. A
    // second call finds null and throws here instead of failing later on the view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first; the clickable views stay reachable through the private
    // fields until their listeners are removed below.
    target.itemHeaderRefreshFragmentMe = null;
    target.ivAvatarFragmentMe = null;
    target.tvNickNameFragmentMe = null;
    target.itemUserInfoShowFragmentMe = null;
    target.tvLoginFragmentMe = null;
    target.itemUserInfoFragmentMe = null;
    target.tvFollowCountFragmentMe = null;
    target.itemFollowFragmentMe = null;
    target.tvFanCountFragmentMe = null;
    target.itemFanFragmentMe = null;
    target.tvLikeCountFragmentMe = null;
    target.itemLikeCountFragmentMe = null;
    target.toolbarFragmentMe = null;
    target.ivAvatarHeadFragmentMe = null;
    target.tvNickNameHeadFragmentMe = null;
    target.itemContentHeadFragmentMe = null;
    target.itemHeaderFragmentMe = null;
    target.tvContributionAllFragmentMe = null;
    target.ivUnderlineContributionAllFragmentMe = null;
    target.itemContributionAllFragmentMe = null;
    target.tvContributionPhotoFragmentMe = null;
    target.ivUnderlineContributionPhotoFragmentMe = null;
    target.itemContributionPhotoFragmentMe = null;
    target.tvContributionVideoFragmentMe = null;
    target.ivUnderlineContributionVideoFragmentMe = null;
    target.itemContributionVideoFragmentMe = null;
    target.appbarFragmentMe = null;
    target.rvContributionAllFragmentMe = null;
    target.rvContributionPhotoFragmentMe = null;
    target.rvContributionVideoFragmentMe = null;
    target.tvTipLayoutStateEmptyData = null;
    target.itemEmptyDataFragmentMe = null;
    target.itemContributionShowFragmentMe = null;
    target.itemContributionDismissFragmentMe = null;
    target.srlFragmentMe = null;
    target.itemCollapseFragmentMe = null;
    target.itemContributionPageFragmentMe = null;
    target.dividerFragmentMe = null;
    target.tvTitleFragmentMe = null;

    // Removing each listener breaks the chain from view to listener to fragment, so a view that
    // outlives the fragment no longer keeps it reachable or calls onViewClicked on it.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    itemUserInfoView.setOnClickListener(null);
    itemUserInfoView = null;
    itemFollowView.setOnClickListener(null);
    itemFollowView = null;
    itemFanView.setOnClickListener(null);
    itemFanView = null;
    itemLikeCountView.setOnClickListener(null);
    itemLikeCountView = null;
    itemContributionAllView.setOnClickListener(null);
    itemContributionAllView = null;
    itemContributionPhotoView.setOnClickListener(null);
    itemContributionPhotoView = null;
    itemContributionVideoView.setOnClickListener(null);
    itemContributionVideoView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
