/*
 * Connects the community detail screen's layout to a CommunityDetailAct. The constructor looks up
 * 29 views through a Finder and stores each in a field of the target. It also puts a click
 * listener on 12 of them, and each listener forwards the click to the target's onViewClicked. The
 * 12 clickable views are kept in this object's own fields so that unbind can remove their
 * listeners. unbind reverses the work: it nulls every view field on the target, detaches and drops
 * each listener, and clears target, after which a second call fails.
 */
package com.belrorel.tinyscope.ui.activity.community;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic on T so that a subclass of CommunityDetailAct can reuse this binding; all field writes
 * go through T.
 */
public class CommunityDetailAct_ViewBinding<T extends CommunityDetailAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null here is how unbind detects
   * that it already ran.
   */
  protected T target;

  /**
   * Each of the twelve view fields below holds one clickable view found in the constructor, only
   * so that unbind can call setOnClickListener(null) on it; views without a listener are never
   * held here.
   */
  private View view2131362519;

  private View view2131362629;

  private View view2131362475;

  private View view2131363411;

  private View view2131363339;

  private View view2131362584;

  private View view2131362318;

  private View view2131362219;

  private View view2131363229;

  private View view2131362653;

  private View view2131362581;

  private View view2131362722;

  /**
   * target is final because the anonymous listeners capture it, so every listener keeps a
   * reference to the activity until unbind removes the listener from its view.
   */
  public CommunityDetailAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One scratch variable is reused for each clickable view: the view is found as a plain View,
    // cast into the typed target field, saved in its own field, then given a listener.
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method and only appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_back_activity_community_detail, "field 'ivBackActivityCommunityDetail' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and throws with the field description
    // otherwise, so a layout that changes this widget's type fails here rather than later.
    target.ivBackActivityCommunityDetail = finder.castView(view, R.id.iv_back_activity_community_detail, "field 'ivBackActivityCommunityDetail'", ImageView.class);
    view2131362519 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled, so a quick double tap on back reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart from the view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_expansion_activity_community_detail, "field 'ivExpansionActivityCommunityDetail' and method 'onViewClicked'");
    target.ivExpansionActivityCommunityDetail = finder.castView(view, R.id.iv_expansion_activity_community_detail, "field 'ivExpansionActivityCommunityDetail'", ImageView.class);
    view2131362629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_activity_community_detail, "field 'ivAvatarActivityCommunityDetail' and method 'onViewClicked'");
    target.ivAvatarActivityCommunityDetail = finder.castView(view, R.id.iv_avatar_activity_community_detail, "field 'ivAvatarActivityCommunityDetail'", ImageView.class);
    view2131362475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // step; the result goes only into the target, since there is no listener to remove later.
    target.ivSelectionActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.iv_selection_activity_community_detail, "field 'ivSelectionActivityCommunityDetail'", ImageView.class);
    view = finder.findRequiredView(source, R.id.tv_nick_name_activity_community_detail, "field 'tvNickNameActivityCommunityDetail' and method 'onViewClicked'");
    target.tvNickNameActivityCommunityDetail = finder.castView(view, R.id.tv_nick_name_activity_community_detail, "field 'tvNickNameActivityCommunityDetail'", TextView.class);
    view2131363411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDateActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_date_activity_community_detail, "field 'tvDateActivityCommunityDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_follow_activity_community_detail, "field 'tvFollowActivityCommunityDetail' and method 'onViewClicked'");
    target.tvFollowActivityCommunityDetail = finder.castView(view, R.id.tv_follow_activity_community_detail, "field 'tvFollowActivityCommunityDetail'", TextView.class);
    view2131363339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_title_activity_community_detail, "field 'tvTitleActivityCommunityDetail'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_content_activity_community_detail, "field 'ivContentActivityCommunityDetail' and method 'onViewClicked'");
    target.ivContentActivityCommunityDetail = finder.castView(view, R.id.iv_content_activity_community_detail, "field 'ivContentActivityCommunityDetail'", ImageView.class);
    view2131362584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivVideoPlayActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.iv_video_play_activity_community_detail, "field 'ivVideoPlayActivityCommunityDetail'", ImageView.class);
    target.tvTagActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_tag_activity_community_detail, "field 'tvTagActivityCommunityDetail'", TextView.class);
    // Bound under an id that does not follow the activity's naming, but it is required all the
    // same, so the layout must contain it or binding throws.
    target.itemTagRvCommunityContentLinearVideo = finder.findRequiredViewAsType(source, R.id.item_tag_rv_community_content_linear_video, "field 'itemTagRvCommunityContentLinearVideo'", LinearLayout.class);
    target.tvReadingsActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_readings_activity_community_detail, "field 'tvReadingsActivityCommunityDetail'", TextView.class);
    target.tvLikeActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_like_activity_community_detail, "field 'tvLikeActivityCommunityDetail'", TextView.class);
    target.tvLikeCountActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_like_count_activity_community_detail, "field 'tvLikeCountActivityCommunityDetail'", TextView.class);
    // The whole like row, a LinearLayout, takes the click, while the like label and count
    // TextViews bound just above only display.
    view = finder.findRequiredView(source, R.id.item_like_activity_community_detail, "field 'itemLikeActivityCommunityDetail' and method 'onViewClicked'");
    target.itemLikeActivityCommunityDetail = finder.castView(view, R.id.item_like_activity_community_detail, "field 'itemLikeActivityCommunityDetail'", LinearLayout.class);
    view2131362318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCommentActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_comment_activity_community_detail, "field 'tvCommentActivityCommunityDetail'", TextView.class);
    target.tvCommentCountActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.tv_comment_count_activity_community_detail, "field 'tvCommentCountActivityCommunityDetail'", TextView.class);
    // The comment row is set up the same way: the container takes the click, and the label and
    // count inside it get no listener.
    view = finder.findRequiredView(source, R.id.item_comment_activity_community_detail, "field 'itemCommentActivityCommunityDetail' and method 'onViewClicked'");
    target.itemCommentActivityCommunityDetail = finder.castView(view, R.id.item_comment_activity_community_detail, "field 'itemCommentActivityCommunityDetail'", LinearLayout.class);
    view2131362219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both lists, the empty-data tip and its FrameLayout, the loading view and the refresh layout
    // are bound only for use in code; none of them gets a listener here.
    target.rvCommentActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.rv_comment_activity_community_detail, "field 'rvCommentActivityCommunityDetail'", RecyclerView.class);
    target.rvLikeActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.rv_like_activity_community_detail, "field 'rvLikeActivityCommunityDetail'", RecyclerView.class);
    target.tvTipLayoutStateEmptyData = finder.findRequiredViewAsType(source, R.id.tv_tip_layout_state_empty_data, "field 'tvTipLayoutStateEmptyData'", TextView.class);
    target.itemEmptyDataActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.item_empty_data_activity_community_detail, "field 'itemEmptyDataActivityCommunityDetail'", FrameLayout.class);
    target.xlvActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.xlv_activity_community_detail, "field 'xlvActivityCommunityDetail'", XLoadingView.class);
    target.srlActivityCommunityDetail = finder.findRequiredViewAsType(source, R.id.srl_activity_community_detail, "field 'srlActivityCommunityDetail'", SmartRefreshLayout.class);
    // The bottom bar's comment text, like icon and comment icon each get their own listener, yet
    // all of them route to the same onViewClicked as the header views.
    view = finder.findRequiredView(source, R.id.tv_comment_bottom_activity_community_detail, "field 'tvCommentBottomActivityCommunityDetail' and method 'onViewClicked'");
    target.tvCommentBottomActivityCommunityDetail = finder.castView(view, R.id.tv_comment_bottom_activity_community_detail, "field 'tvCommentBottomActivityCommunityDetail'", TextView.class);
    view2131363229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like_bottom_activity_community_detail, "field 'ivLikeBottomActivityCommunityDetail' and method 'onViewClicked'");
    target.ivLikeBottomActivityCommunityDetail = finder.castView(view, R.id.iv_like_bottom_activity_community_detail, "field 'ivLikeBottomActivityCommunityDetail'", ImageView.class);
    view2131362653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_comment_bottom_activity_community_detail, "field 'ivCommentBottomActivityCommunityDetail' and method 'onViewClicked'");
    target.ivCommentBottomActivityCommunityDetail = finder.castView(view, R.id.iv_comment_bottom_activity_community_detail, "field 'ivCommentBottomActivityCommunityDetail'", ImageView.class);
    view2131362581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The share icon is the last clickable view, and its field view2131362722 is the last one that
    // unbind clears.
    view = finder.findRequiredView(source, R.id.iv_share_activity_community_detail, "field 'ivShareActivityCommunityDetail' and method 'onViewClicked'");
    target.ivShareActivityCommunityDetail = finder.castView(view, R.id.iv_share_activity_community_detail, "field 'ivShareActivityCommunityDetail'", ImageView.class);
    view2131362722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must be called at most once, after the target has finished with its views; any later call
   * throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The null check comes before any write, so a repeated call fails without touching the
    // target's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 29 bound fields lets the target outlive its view hierarchy without holding the
    // views; any use of these fields afterwards sees null.
    target.ivBackActivityCommunityDetail = null;
    target.ivExpansionActivityCommunityDetail = null;
    target.ivAvatarActivityCommunityDetail = null;
    target.ivSelectionActivityCommunityDetail = null;
    target.tvNickNameActivityCommunityDetail = null;
    target.tvDateActivityCommunityDetail = null;
    target.tvFollowActivityCommunityDetail = null;
    target.tvTitleActivityCommunityDetail = null;
    target.ivContentActivityCommunityDetail = null;
    target.ivVideoPlayActivityCommunityDetail = null;
    target.tvTagActivityCommunityDetail = null;
    target.itemTagRvCommunityContentLinearVideo = null;
    target.tvReadingsActivityCommunityDetail = null;
    target.tvLikeActivityCommunityDetail = null;
    target.tvLikeCountActivityCommunityDetail = null;
    target.itemLikeActivityCommunityDetail = null;
    target.tvCommentActivityCommunityDetail = null;
    target.tvCommentCountActivityCommunityDetail = null;
    target.itemCommentActivityCommunityDetail = null;
    target.rvCommentActivityCommunityDetail = null;
    target.rvLikeActivityCommunityDetail = null;
    target.tvTipLayoutStateEmptyData = null;
    target.itemEmptyDataActivityCommunityDetail = null;
    target.xlvActivityCommunityDetail = null;
    target.srlActivityCommunityDetail = null;
    target.tvCommentBottomActivityCommunityDetail = null;
    target.ivLikeBottomActivityCommunityDetail = null;
    target.ivCommentBottomActivityCommunityDetail = null;
    target.ivShareActivityCommunityDetail = null;

    // Each listener captures target, so removing it from its view breaks the link from the view
    // tree back to the activity; the field is then dropped as well.
    view2131362519.setOnClickListener(null);
    view2131362519 = null;
    view2131362629.setOnClickListener(null);
    view2131362629 = null;
    view2131362475.setOnClickListener(null);
    view2131362475 = null;
    view2131363411.setOnClickListener(null);
    view2131363411 = null;
    view2131363339.setOnClickListener(null);
    view2131363339 = null;
    view2131362584.setOnClickListener(null);
    view2131362584 = null;
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362219.setOnClickListener(null);
    view2131362219 = null;
    view2131363229.setOnClickListener(null);
    view2131363229 = null;
    view2131362653.setOnClickListener(null);
    view2131362653 = null;
    view2131362581.setOnClickListener(null);
    view2131362581 = null;
    view2131362722.setOnClickListener(null);
    view2131362722 = null;

    // Cleared last; this null is the state the check at the top of unbind tests for.
    this.target = null;
  }
}
