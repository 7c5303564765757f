/*
 * Looks up a fixed set of views for a CardMeAct screen in the given source and stores each one
 * into the matching field of the activity. It also routes clicks on twelve of those views to the
 * activity's single onViewClicked handler. The constructor does all the binding at once, so the
 * activity fields are usable as soon as it returns. unbind reverses it by nulling those fields and
 * detaching the listeners. The binding keeps its own references to the clickable views because
 * unbind nulls the target's fields before it needs those views again to clear their listeners.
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
 * The type parameter lets a subclass of CardMeAct be bound with the same code, since only the
 * fields and onViewClicked declared on CardMeAct are used.
 */
public class CardMeAct_ViewBinding<T extends CardMeAct> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is the signal that the
   * binding has already been cleared and a second unbind must fail.
   */
  protected T target;

  /**
   * One reference per view that received a click listener. unbind uses these to remove each
   * listener after the target's own field for that view has already been nulled.
   */
  private View coverShadowClickView;
  private View changeCoverClickView;
  private View editInfoClickView;
  private View avatarClickView;
  private View followClickView;
  private View fanClickView;
  private View likeCountClickView;
  private View backClickView;
  private View avatarHeadClickView;
  private View contributionAllClickView;
  private View contributionPhotoClickView;
  private View contributionVideoClickView;

  /**
   * Binding runs strictly in source order. The first required view that is missing, or is of the
   * wrong class, stops the constructor with an exception, and any target fields assigned before it
   * stay assigned. The description strings name the field, and the method where there is one, so
   * that error points at the declaration that depends on the id.
   */
  public CardMeAct_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view from findRequiredView so the same
    // object can be cast into the target field and also given a listener.
    View view;
    // A view that only needs a field, with no click handling, is found and type-checked in one
    // call.
    target.ivCoverActivityCardMe = finder.findRequiredViewAsType(source, R.id.iv_cover_activity_card_me, "field 'ivCoverActivityCardMe'", ImageView.class);
    // A clickable view is fetched untyped first and then cast with castView. The description
    // mentions both the field and onViewClicked, so a lookup failure names everything that relies
    // on this id.
    view = finder.findRequiredView(source, R.id.iv_cover_shadow_activity_card_me, "field 'ivCoverShadowActivityCardMe' and method 'onViewClicked'");
    target.ivCoverShadowActivityCardMe = finder.castView(view, R.id.iv_cover_shadow_activity_card_me, "field 'ivCoverShadowActivityCardMe'", ImageView.class);
    // Saved here because unbind needs this view after target.ivCoverShadowActivityCardMe has
    // already been set to null.
    coverShadowClickView = view;
    // Butter Knife's debouncing listener ignores further debounced clicks until it re-enables
    // itself after the current one, so a quick double tap does not reach onViewClicked twice. The
    // anonymous class captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same handler and passes only the clicked view.
        // The activity has to tell the twelve sources apart from that view; for example, a tap on
        // the back icon passes the view whose id is R.id.iv_back_activity_card_me.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as the cover shadow: fetch, cast into the field, remember the view for
    // unbind, then attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_change_cover_activity_card_me, "field 'ivChangeCoverActivityCardMe' and method 'onViewClicked'");
    target.ivChangeCoverActivityCardMe = finder.castView(view, R.id.iv_change_cover_activity_card_me, "field 'ivChangeCoverActivityCardMe'", ImageView.class);
    changeCoverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one is a TextView rather than an image, so castView checks it against TextView.class.
    // Changing the layout element's class without changing this type makes binding fail at
    // runtime.
    view = finder.findRequiredView(source, R.id.tv_edit_info_activity_card_me, "field 'tvEditInfoActivityCardMe' and method 'onViewClicked'");
    target.tvEditInfoActivityCardMe = finder.castView(view, R.id.tv_edit_info_activity_card_me, "field 'tvEditInfoActivityCardMe'", TextView.class);
    editInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_activity_card_me, "field 'ivAvatarActivityCardMe' and method 'onViewClicked'");
    target.ivAvatarActivityCardMe = finder.castView(view, R.id.iv_avatar_activity_card_me, "field 'ivAvatarActivityCardMe'", ImageView.class);
    avatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Profile text views bound for display only; none of them receives a listener, so none appears
    // in the unbind listener cleanup.
    target.tvNickNameActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_nick_name_activity_card_me, "field 'tvNickNameActivityCardMe'", TextView.class);
    target.tvGenderActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_gender_activity_card_me, "field 'tvGenderActivityCardMe'", TextView.class);
    target.tvAgeActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_age_activity_card_me, "field 'tvAgeActivityCardMe'", TextView.class);
    target.tvProfessionActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_profession_activity_card_me, "field 'tvProfessionActivityCardMe'", TextView.class);
    target.tvDescriptionActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_description_activity_card_me, "field 'tvDescriptionActivityCardMe'", TextView.class);
    target.tvFollowCountActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_follow_count_activity_card_me, "field 'tvFollowCountActivityCardMe'", TextView.class);
    // The follow, fan and like-count rows are clickable as whole containers, a FrameLayout or
    // LinearLayout. Their count text views are bound separately and only for display.
    view = finder.findRequiredView(source, R.id.item_follow_activity_card_me, "field 'itemFollowActivityCardMe' and method 'onViewClicked'");
    target.itemFollowActivityCardMe = finder.castView(view, R.id.item_follow_activity_card_me, "field 'itemFollowActivityCardMe'", FrameLayout.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFanCountActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_fan_count_activity_card_me, "field 'tvFanCountActivityCardMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_fan_activity_card_me, "field 'itemFanActivityCardMe' and method 'onViewClicked'");
    target.itemFanActivityCardMe = finder.castView(view, R.id.item_fan_activity_card_me, "field 'itemFanActivityCardMe'", FrameLayout.class);
    fanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeCountActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_like_count_activity_card_me, "field 'tvLikeCountActivityCardMe'", TextView.class);
    view = finder.findRequiredView(source, R.id.item_like_count_activity_card_me, "field 'itemLikeCountActivityCardMe' and method 'onViewClicked'");
    target.itemLikeCountActivityCardMe = finder.castView(view, R.id.item_like_count_activity_card_me, "field 'itemLikeCountActivityCardMe'", LinearLayout.class);
    likeCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar itself gets no listener here; only the back icon bound next is clickable.
    target.toolbarActivityCardMe = finder.findRequiredViewAsType(source, R.id.toolbar_activity_card_me, "field 'toolbarActivityCardMe'", Toolbar.class);
    view = finder.findRequiredView(source, R.id.iv_back_activity_card_me, "field 'ivBackActivityCardMe' and method 'onViewClicked'");
    target.ivBackActivityCardMe = finder.castView(view, R.id.iv_back_activity_card_me, "field 'ivBackActivityCardMe'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_head_activity_card_me, "field 'ivAvatarHeadActivityCardMe' and method 'onViewClicked'");
    target.ivAvatarHeadActivityCardMe = finder.castView(view, R.id.iv_avatar_head_activity_card_me, "field 'ivAvatarHeadActivityCardMe'", ImageView.class);
    avatarHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickNameHeadActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_nick_name_head_activity_card_me, "field 'tvNickNameHeadActivityCardMe'", TextView.class);
    // Header layout containers bound without listeners, only so the activity can reach them
    // through its fields.
    target.itemContentHeadActivityCardMe = finder.findRequiredViewAsType(source, R.id.item_content_head_activity_card_me, "field 'itemContentHeadActivityCardMe'", LinearLayout.class);
    target.itemHeaderActivityCardMe = finder.findRequiredViewAsType(source, R.id.item_header_activity_card_me, "field 'itemHeaderActivityCardMe'", FrameLayout.class);
    // Each contribution tab (all, photo, video) binds a text view, an underline image and a
    // clickable container in the same order. The three tabs therefore use parallel sets of fields,
    // and a change to one tab usually needs the same change in the other two.
    target.tvContributionAllActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_all_activity_card_me, "field 'tvContributionAllActivityCardMe'", TextView.class);
    target.ivUnderlineContributionAllActivityCardMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_all_activity_card_me, "field 'ivUnderlineContributionAllActivityCardMe'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_all_activity_card_me, "field 'itemContributionAllActivityCardMe' and method 'onViewClicked'");
    target.itemContributionAllActivityCardMe = finder.castView(view, R.id.item_contribution_all_activity_card_me, "field 'itemContributionAllActivityCardMe'", FrameLayout.class);
    contributionAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContributionPhotoActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_photo_activity_card_me, "field 'tvContributionPhotoActivityCardMe'", TextView.class);
    target.ivUnderlineContributionPhotoActivityCardMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_photo_activity_card_me, "field 'ivUnderlineContributionPhotoActivityCardMe'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_photo_activity_card_me, "field 'itemContributionPhotoActivityCardMe' and method 'onViewClicked'");
    target.itemContributionPhotoActivityCardMe = finder.castView(view, R.id.item_contribution_photo_activity_card_me, "field 'itemContributionPhotoActivityCardMe'", FrameLayout.class);
    contributionPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContributionVideoActivityCardMe = finder.findRequiredViewAsType(source, R.id.tv_contribution_video_activity_card_me, "field 'tvContributionVideoActivityCardMe'", TextView.class);
    target.ivUnderlineContributionVideoActivityCardMe = finder.findRequiredViewAsType(source, R.id.iv_underline_contribution_video_activity_card_me, "field 'ivUnderlineContributionVideoActivityCardMe'", ImageView.class);
    view = finder.findRequiredView(source, R.id.item_contribution_video_activity_card_me, "field 'itemContributionVideoActivityCardMe' and method 'onViewClicked'");
    target.itemContributionVideoActivityCardMe = finder.castView(view, R.id.item_contribution_video_activity_card_me, "field 'itemContributionVideoActivityCardMe'", FrameLayout.class);
    contributionVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarActivityCardMe = finder.findRequiredViewAsType(source, R.id.appbar_activity_card_me, "field 'appbarActivityCardMe'", AppBarLayout.class);
    // Three separate lists, one per contribution tab, bound after the tab headers; no adapter or
    // listener is set on them here.
    target.rvContributionAllActivityCardMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_all_activity_card_me, "field 'rvContributionAllActivityCardMe'", RecyclerView.class);
    target.rvContributionPhotoActivityCardMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_photo_activity_card_me, "field 'rvContributionPhotoActivityCardMe'", RecyclerView.class);
    target.rvContributionVideoActivityCardMe = finder.findRequiredViewAsType(source, R.id.rv_contribution_video_activity_card_me, "field 'rvContributionVideoActivityCardMe'", RecyclerView.class);
    // This id lacks the _activity_card_me suffix every other id here carries, but it is still
    // looked up within the same source. It must exist in the searched layout or binding fails.
    target.tvTipLayoutStateEmptyData = finder.findRequiredViewAsType(source, R.id.tv_tip_layout_state_empty_data, "field 'tvTipLayoutStateEmptyData'", TextView.class);
    target.itemEmptyDataActivityCardMe = finder.findRequiredViewAsType(source, R.id.item_empty_data_activity_card_me, "field 'itemEmptyDataActivityCardMe'", FrameLayout.class);
  }

  /**
   * Must be called at most once; a second call throws, because the first one leaves target null.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the null check and every field write use one reference before
    // this.target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 37 view fields on the activity, including the display-only ones that never had a
    // listener, so the activity no longer holds any bound view.
    target.ivCoverActivityCardMe = null;
    target.ivCoverShadowActivityCardMe = null;
    target.ivChangeCoverActivityCardMe = null;
    target.tvEditInfoActivityCardMe = null;
    target.ivAvatarActivityCardMe = null;
    target.tvNickNameActivityCardMe = null;
    target.tvGenderActivityCardMe = null;
    target.tvAgeActivityCardMe = null;
    target.tvProfessionActivityCardMe = null;
    target.tvDescriptionActivityCardMe = null;
    target.tvFollowCountActivityCardMe = null;
    target.itemFollowActivityCardMe = null;
    target.tvFanCountActivityCardMe = null;
    target.itemFanActivityCardMe = null;
    target.tvLikeCountActivityCardMe = null;
    target.itemLikeCountActivityCardMe = null;
    target.toolbarActivityCardMe = null;
    target.ivBackActivityCardMe = null;
    target.ivAvatarHeadActivityCardMe = null;
    target.tvNickNameHeadActivityCardMe = null;
    target.itemContentHeadActivityCardMe = null;
    target.itemHeaderActivityCardMe = null;
    target.tvContributionAllActivityCardMe = null;
    target.ivUnderlineContributionAllActivityCardMe = null;
    target.itemContributionAllActivityCardMe = null;
    target.tvContributionPhotoActivityCardMe = null;
    target.ivUnderlineContributionPhotoActivityCardMe = null;
    target.itemContributionPhotoActivityCardMe = null;
    target.tvContributionVideoActivityCardMe = null;
    target.ivUnderlineContributionVideoActivityCardMe = null;
    target.itemContributionVideoActivityCardMe = null;
    target.appbarActivityCardMe = null;
    target.rvContributionAllActivityCardMe = null;
    target.rvContributionPhotoActivityCardMe = null;
    target.rvContributionVideoActivityCardMe = null;
    target.tvTipLayoutStateEmptyData = null;
    target.itemEmptyDataActivityCardMe = null;

    // Removing each listener drops the anonymous listener and with it the captured target. Nulling
    // the field then drops this binding's own hold on the view; the twelve pairs match the twelve
    // listeners set in the constructor.
    coverShadowClickView.setOnClickListener(null);
    coverShadowClickView = null;
    changeCoverClickView.setOnClickListener(null);
    changeCoverClickView = null;
    editInfoClickView.setOnClickListener(null);
    editInfoClickView = null;
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    fanClickView.setOnClickListener(null);
    fanClickView = null;
    likeCountClickView.setOnClickListener(null);
    likeCountClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    avatarHeadClickView.setOnClickListener(null);
    avatarHeadClickView = null;
    contributionAllClickView.setOnClickListener(null);
    contributionAllClickView = null;
    contributionPhotoClickView.setOnClickListener(null);
    contributionPhotoClickView = null;
    contributionVideoClickView.setOnClickListener(null);
    contributionVideoClickView = null;

    // Cleared last, as the marker that the check at the top of unbind relies on.
    this.target = null;
  }
}
