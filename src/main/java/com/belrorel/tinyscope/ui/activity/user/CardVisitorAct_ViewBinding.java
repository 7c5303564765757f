/*
 * Connects a CardVisitorAct instance to the views of its already inflated layout. The constructor
 * looks up each view by resource id, casts it to the declared type and stores it in a field of the
 * target. Fourteen of those views also get a debouncing click listener that forwards every click
 * to the target's single onViewClicked method. unbind reverses all of this: it nulls the target's
 * view fields, detaches the listeners and drops the target reference. Every lookup is required, so
 * the binding can only be built once the layout exists, and unbind may be called only once per
 * instance.
 */
package com.belrorel.tinyscope.ui.activity.user;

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

/**
 * T lets the same binding serve CardVisitorAct or a subclass of it. Every field it writes is
 * reached directly through target from another class, so those fields cannot be private.
 */
public class CardVisitorAct_ViewBinding<T extends CardVisitorAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each ClickedView field keeps the uncast view a listener was attached to, so unbind can detach
   * it without repeating the lookup. Only views that receive a listener get such a field, fourteen
   * in all.
   */
  private View ivCoverShadowClickedView;

  private View tvPrivateMessageClickedView;

  private View tvFollowClickedView;

  private View ivAvatarClickedView;

  private View itemFollowClickedView;

  private View itemFanClickedView;

  private View itemLikeCountClickedView;

  private View ivBackClickedView;

  private View ivExpansionClickedView;

  private View ivAvatarHeadClickedView;

  private View tvFollowHeadClickedView;

  private View itemContributionAllClickedView;

  private View itemContributionPhotoClickedView;

  private View itemContributionVideoClickedView;

  /**
   * The finder decides how source is searched for ids. The description strings passed with each id
   * only serve to build the error message when a view is absent or of the wrong type. A missing or
   * mistyped view throws, so a failure midway leaves earlier fields of target already set but
   * returns no Unbinder to clear them.
   */
  public CardVisitorAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, because the uncast View is needed both for the cast into
    // target and for attaching the listener.
    View view;
    // Views that are only displayed are fetched and cast in one call and get no listener or
    // ClickedView field.
    target.ivCoverActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.iv_cover_activity_card_visitor, "field 'ivCoverActivityCardVisitor'", ImageView.class);
    // For a clickable view, lookup and cast are split so the same object can be stored in target,
    // remembered in a ClickedView field and given a listener. The same four-step pattern repeats
    // below for every clickable id.
    view = finder.findRequiredView(source, R.id.iv_cover_shadow_activity_card_visitor, "field 'ivCoverShadowActivityCardVisitor' and method 'onViewClicked'");
    // castView fails with the given description if the id resolves to a view that is not an
    // ImageView.
    target.ivCoverShadowActivityCardVisitor = finder.castView(view, R.id.iv_cover_shadow_activity_card_visitor, "field 'ivCoverShadowActivityCardVisitor'", ImageView.class);
    ivCoverShadowClickedView = view;
    // The debouncing listener ignores a click that arrives before the re-enable step it posts
    // after the previous debounced click has run. A quick double tap therefore does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view.
        // The target has to tell the fourteen sources apart from that view alone, for example by
        // its id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_private_message_activity_card_visitor, "field 'tvPrivateMessageActivityCardVisitor' and method 'onViewClicked'");
    target.tvPrivateMessageActivityCardVisitor = finder.castView(view, R.id.tv_private_message_activity_card_visitor, "field 'tvPrivateMessageActivityCardVisitor'", TextView.class);
    tvPrivateMessageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_follow_activity_card_visitor, "field 'tvFollowActivityCardVisitor' and method 'onViewClicked'");
    target.tvFollowActivityCardVisitor = finder.castView(view, R.id.tv_follow_activity_card_visitor, "field 'tvFollowActivityCardVisitor'", TextView.class);
    tvFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_activity_card_visitor, "field 'ivAvatarActivityCardVisitor' and method 'onViewClicked'");
    target.ivAvatarActivityCardVisitor = finder.castView(view, R.id.iv_avatar_activity_card_visitor, "field 'ivAvatarActivityCardVisitor'", ImageView.class);
    ivAvatarClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These profile text views are bound without listeners and are not tracked in a ClickedView
    // field, so unbind only nulls them in target.
    target.tvNickNameActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_nick_name_activity_card_visitor, "field 'tvNickNameActivityCardVisitor'", TextView.class);
    target.tvGenderActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_gender_activity_card_visitor, "field 'tvGenderActivityCardVisitor'", TextView.class);
    target.tvAgeActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_age_activity_card_visitor, "field 'tvAgeActivityCardVisitor'", TextView.class);
    target.tvProfessionActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_profession_activity_card_visitor, "field 'tvProfessionActivityCardVisitor'", TextView.class);
    target.tvDescriptionActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_description_activity_card_visitor, "field 'tvDescriptionActivityCardVisitor'", TextView.class);
    target.tvFollowCountActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_follow_count_activity_card_visitor, "field 'tvFollowCountActivityCardVisitor'", TextView.class);
    // The follow, fan and like-count items are bound as container layouts and made clickable,
    // while the count text shown with each is bound separately without a listener.
    view = finder.findRequiredView(source, R.id.item_follow_activity_card_visitor, "field 'itemFollowActivityCardVisitor' and method 'onViewClicked'");
    target.itemFollowActivityCardVisitor = finder.castView(view, R.id.item_follow_activity_card_visitor, "field 'itemFollowActivityCardVisitor'", FrameLayout.class);
    itemFollowClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvFanCountActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_fan_count_activity_card_visitor, "field 'tvFanCountActivityCardVisitor'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_fan_activity_card_visitor, "field 'itemFanActivityCardVisitor' and method 'onViewClicked'");
    target.itemFanActivityCardVisitor = finder.castView(view, R.id.item_fan_activity_card_visitor, "field 'itemFanActivityCardVisitor'", FrameLayout.class);
    itemFanClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLikeCountActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_like_count_activity_card_visitor, "field 'tvLikeCountActivityCardVisitor'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_like_count_activity_card_visitor, "field 'itemLikeCountActivityCardVisitor' and method 'onViewClicked'");
    target.itemLikeCountActivityCardVisitor = finder.castView(view, R.id.item_like_count_activity_card_visitor, "field 'itemLikeCountActivityCardVisitor'", LinearLayout.class);
    itemLikeCountClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The toolbar is stored for the target but, unlike the back and expansion icons bound next,
    // receives no listener here.
    target.toolbarActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.toolbar_activity_card_visitor, "field 'toolbarActivityCardVisitor'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.iv_back_activity_card_visitor, "field 'ivBackActivityCardVisitor' and method 'onViewClicked'");
    target.ivBackActivityCardVisitor = finder.castView(view, R.id.iv_back_activity_card_visitor, "field 'ivBackActivityCardVisitor'", ImageView.class);
    ivBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_expansion_activity_card_visitor, "field 'ivExpansionActivityCardVisitor' and method 'onViewClicked'");
    target.ivExpansionActivityCardVisitor = finder.castView(view, R.id.iv_expansion_activity_card_visitor, "field 'ivExpansionActivityCardVisitor'", ImageView.class);
    ivExpansionClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The head avatar, nickname and follow views are a second set with their own ids, separate
    // from the avatar and follow views bound earlier. Both sets must exist in the layout, and both
    // clickable ones route to the same handler.
    view = finder.findRequiredView(source, R.id.iv_avatar_head_activity_card_visitor, "field 'ivAvatarHeadActivityCardVisitor' and method 'onViewClicked'");
    target.ivAvatarHeadActivityCardVisitor = finder.castView(view, R.id.iv_avatar_head_activity_card_visitor, "field 'ivAvatarHeadActivityCardVisitor'", ImageView.class);
    ivAvatarHeadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNickNameHeadActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_nick_name_head_activity_card_visitor, "field 'tvNickNameHeadActivityCardVisitor'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_follow_head_activity_card_visitor, "field 'tvFollowHeadActivityCardVisitor' and method 'onViewClicked'");
    target.tvFollowHeadActivityCardVisitor = finder.castView(view, R.id.tv_follow_head_activity_card_visitor, "field 'tvFollowHeadActivityCardVisitor'", TextView.class);
    tvFollowHeadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain containers stored for the target without listeners.
    target.itemContentHeadActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.item_content_head_activity_card_visitor, "field 'itemContentHeadActivityCardVisitor'", LinearLayout.class);
    target.itemHeaderActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.item_header_activity_card_visitor, "field 'itemHeaderActivityCardVisitor'", FrameLayout.class);
    // Each contribution tab (all, photo, video) binds a label, an underline image and a container.
    // Only the container gets a listener.
    target.tvContributionAllActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_contribution_all_activity_card_visitor, "field 'tvContributionAllActivityCardVisitor'", TextView.class);
    target.ivUnderlineContributionAllActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_all_activity_card_visitor, "field 'ivUnderlineContributionAllActivityCardVisitor'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_all_activity_card_visitor, "field 'itemContributionAllActivityCardVisitor' and method 'onViewClicked'");
    target.itemContributionAllActivityCardVisitor = finder.castView(view, R.id.item_contribution_all_activity_card_visitor, "field 'itemContributionAllActivityCardVisitor'", FrameLayout.class);
    itemContributionAllClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContributionPhotoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_contribution_photo_activity_card_visitor, "field 'tvContributionPhotoActivityCardVisitor'", TextView.class);
    target.ivUnderlineContributionPhotoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_photo_activity_card_visitor, "field 'ivUnderlineContributionPhotoActivityCardVisitor'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_photo_activity_card_visitor, "field 'itemContributionPhotoActivityCardVisitor' and method 'onViewClicked'");
    target.itemContributionPhotoActivityCardVisitor = finder.castView(view, R.id.item_contribution_photo_activity_card_visitor, "field 'itemContributionPhotoActivityCardVisitor'", FrameLayout.class);
    itemContributionPhotoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvContributionVideoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.tv_contribution_video_activity_card_visitor, "field 'tvContributionVideoActivityCardVisitor'", TextView.class);
    target.ivUnderlineContributionVideoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_video_activity_card_visitor, "field 'ivUnderlineContributionVideoActivityCardVisitor'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_video_activity_card_visitor, "field 'itemContributionVideoActivityCardVisitor' and method 'onViewClicked'");
    target.itemContributionVideoActivityCardVisitor = finder.castView(view, R.id.item_contribution_video_activity_card_visitor, "field 'itemContributionVideoActivityCardVisitor'", FrameLayout.class);
    itemContributionVideoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The app bar, the three RecyclerViews and the empty-data views complete the bindings, and
    // none of them is made clickable here.
    target.appbarActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.appbar_activity_card_visitor, "field 'appbarActivityCardVisitor'", AppBarLayout.class);
    target.rvContributionAllActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.rv_contribution_all_activity_card_visitor, "field 'rvContributionAllActivityCardVisitor'", RecyclerView.class);
    target.rvContributionPhotoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.rv_contribution_photo_activity_card_visitor, "field 'rvContributionPhotoActivityCardVisitor'", RecyclerView.class);
    target.rvContributionVideoActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.rv_contribution_video_activity_card_visitor, "field 'rvContributionVideoActivityCardVisitor'", RecyclerView.class);
    // This id lacks the activity suffix used by the others, but it is resolved from the same
    // source and is just as required.
    target.tvTipLayoutStateEmptyData = finder.findRequiredViewAsType(source, R.id.tv_tip_layout_state_empty_data, "field 'tvTipLayoutStateEmptyData'", TextView.class);
    target.itemEmptyDataActivityCardVisitor = finder.findRequiredViewAsType(source, R.id.item_empty_data_activity_card_visitor, "field 'itemEmptyDataActivityCardVisitor'", FrameLayout.class);
  }

  /**
   * Valid only once per successfully constructed binding, and afterwards the target must not use
   * any of the bound view fields.
   */
  @Override
  public void unbind() {
    // Read into a local so the null check and all the clears work on one reference.
    T target = this.target;
    // A second call finds target already nulled by the last step of the previous call and fails
    // fast, instead of dereferencing the cleared ClickedView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields lets the views be collected even while the target object
    // itself stays reachable. Any later access through these fields sees null.
    target.ivCoverActivityCardVisitor = null;
    target.ivCoverShadowActivityCardVisitor = null;
    target.tvPrivateMessageActivityCardVisitor = null;
    target.tvFollowActivityCardVisitor = null;
    target.ivAvatarActivityCardVisitor = null;
    target.tvNickNameActivityCardVisitor = null;
    target.tvGenderActivityCardVisitor = null;
    target.tvAgeActivityCardVisitor = null;
    target.tvProfessionActivityCardVisitor = null;
    target.tvDescriptionActivityCardVisitor = null;
    target.tvFollowCountActivityCardVisitor = null;
    target.itemFollowActivityCardVisitor = null;
    target.tvFanCountActivityCardVisitor = null;
    target.itemFanActivityCardVisitor = null;
    target.tvLikeCountActivityCardVisitor = null;
    target.itemLikeCountActivityCardVisitor = null;
    target.toolbarActivityCardVisitor = null;
    target.ivBackActivityCardVisitor = null;
    target.ivExpansionActivityCardVisitor = null;
    target.ivAvatarHeadActivityCardVisitor = null;
    target.tvNickNameHeadActivityCardVisitor = null;
    target.tvFollowHeadActivityCardVisitor = null;
    target.itemContentHeadActivityCardVisitor = null;
    target.itemHeaderActivityCardVisitor = null;
    target.tvContributionAllActivityCardVisitor = null;
    target.ivUnderlineContributionAllActivityCardVisitor = null;
    target.itemContributionAllActivityCardVisitor = null;
    target.tvContributionPhotoActivityCardVisitor = null;
    target.ivUnderlineContributionPhotoActivityCardVisitor = null;
    target.itemContributionPhotoActivityCardVisitor = null;
    target.tvContributionVideoActivityCardVisitor = null;
    target.ivUnderlineContributionVideoActivityCardVisitor = null;
    target.itemContributionVideoActivityCardVisitor = null;
    target.appbarActivityCardVisitor = null;
    target.rvContributionAllActivityCardVisitor = null;
    target.rvContributionPhotoActivityCardVisitor = null;
    target.rvContributionVideoActivityCardVisitor = null;
    target.tvTipLayoutStateEmptyData = null;
    target.itemEmptyDataActivityCardVisitor = null;

    // Each listener is an anonymous class holding target, so leaving it on the view would keep the
    // target reachable from the view tree. Removing it also stops clicks from reaching
    // onViewClicked after unbind. Every ClickedView field is non-null here because the constructor
    // set all fourteen before returning.
    ivCoverShadowClickedView.setOnClickListener(null);
    ivCoverShadowClickedView = null;
    tvPrivateMessageClickedView.setOnClickListener(null);
    tvPrivateMessageClickedView = null;
    tvFollowClickedView.setOnClickListener(null);
    tvFollowClickedView = null;
    ivAvatarClickedView.setOnClickListener(null);
    ivAvatarClickedView = null;
    itemFollowClickedView.setOnClickListener(null);
    itemFollowClickedView = null;
    itemFanClickedView.setOnClickListener(null);
    itemFanClickedView = null;
    itemLikeCountClickedView.setOnClickListener(null);
    itemLikeCountClickedView = null;
    ivBackClickedView.setOnClickListener(null);
    ivBackClickedView = null;
    ivExpansionClickedView.setOnClickListener(null);
    ivExpansionClickedView = null;
    ivAvatarHeadClickedView.setOnClickListener(null);
    ivAvatarHeadClickedView = null;
    tvFollowHeadClickedView.setOnClickListener(null);
    tvFollowHeadClickedView = null;
    itemContributionAllClickedView.setOnClickListener(null);
    itemContributionAllClickedView = null;
    itemContributionPhotoClickedView.setOnClickListener(null);
    itemContributionPhotoClickedView = null;
    itemContributionVideoClickedView.setOnClickListener(null);
    itemContributionVideoClickedView = null;

    // Done last, after every clear has finished, so the null check at the top rejects any further
    // unbind.
    this.target = null;
  }
}
