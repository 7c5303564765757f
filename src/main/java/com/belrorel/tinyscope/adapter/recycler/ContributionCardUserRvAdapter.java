/*
 * Binds a user's contribution cards in a list, picking a photo layout (type 0) or a video layout
 * (type 1) from each item's type. convert fills the type-specific text and images and registers
 * the tappable children for that layout. It also keeps references to that layout's like icon and
 * review-status label. After the switch, one shared block styles those two views from the item's
 * like flag and review status.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * @description: 贡献卡 用户信息
 */
public class ContributionCardUserRvAdapter extends BaseMultiItemQuickAdapter<NWorkBean, BaseViewHolder> {

    /**
     * Type keys must match the values each NWorkBean reports as its item type: 0 picks the photo
     * card, 1 the video card.
     */
    public ContributionCardUserRvAdapter(List<NWorkBean> data) {
        super(data);
        addItemType(0, R.layout.item_rv_contribution_card_user_photo);
        addItemType(1, R.layout.item_rv_contribution_card_user_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkBean item) {
        // Both start null, so an item type other than 0 or 1 skips the like and review styling
        // below instead of touching a view from the wrong layout.
        ImageView likeImageView = null;
        TextView reviewTextView = null;
        switch (helper.getItemViewType()) {
            case 0:
                likeImageView = helper.getView(R.id.iv_like_rv_contribution_card_user_photo);
                reviewTextView = helper.getView(R.id.tv_review_status_rv_contribution_card_user_photo);
                helper.setText(R.id.tv_title_rv_contribution_card_user_photo, item.getTitle());
                helper.setText(R.id.tv_like_count_rv_contribution_card_user_photo, item.getLikes() + "");
                helper.setText(R.id.tv_nick_name_rv_contribution_card_user_photo, item.getNickname());
                // The appended query asks the image host for a copy scaled to a height of 300, so
                // the grid does not download full-size photos.
                ImageLoader.loadPic(helper.itemView.getContext(), item.getUrl() + "?x-oss-process=image/resize,h_300", helper.getView(R.id.iv_content_rv_contribution_card_user_photo));
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_contribution_card_user_photo));
                // Registered children report taps through the adapter's child-click listener: here
                // the photo itself and the like area.
                helper.addOnClickListener(R.id.iv_content_rv_contribution_card_user_photo);
                helper.addOnClickListener(R.id.item_like_rv_contribution_card_user_photo);
                break;
            case 1:
                likeImageView = helper.getView(R.id.iv_like_rv_contribution_card_user_video);
                reviewTextView = helper.getView(R.id.tv_review_status_rv_contribution_card_user_video);
                helper.setText(R.id.tv_title_rv_contribution_card_user_video, item.getTitle());
                helper.setText(R.id.tv_like_count_rv_contribution_card_user_video, item.getLikes() + "");
                helper.setText(R.id.tv_nick_name_rv_contribution_card_user_video, item.getNickname());
                // Video cards show the cover image rather than the media URL, with the same
                // height-300 resize query.
                ImageLoader.loadPic(helper.itemView.getContext(), item.getCoverUrl() + "?x-oss-process=image/resize,h_300", helper.getView(R.id.iv_content_rv_contribution_card_user_video));
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_contribution_card_user_video));
                // On video cards the play button takes the tap instead of the content image.
                helper.addOnClickListener(R.id.iv_video_play_rv_contribution_card_user_video);
                helper.addOnClickListener(R.id.item_like_rv_contribution_card_user_video);
                break;
        }
        // Both branches always set a drawable, because a recycled holder would otherwise keep the
        // previous item's like state.
        if (likeImageView != null) {
            if (item.isLike()) {
                likeImageView.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
            } else {
                likeImageView.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_dark_grey));
            }
        }
        // Only in-review and failed-review works show a label; every other status hides it with
        // GONE, so a reused card never shows a stale badge.
        if (reviewTextView != null) {
            switch (item.getStatus()) {
                case CommunityContract.STATUS_IN_REVIEW:
                    reviewTextView.setText(IApp.getResString(R.string.text_in_review));
                    reviewTextView.setVisibility(View.VISIBLE);
                    break;
                case CommunityContract.STATUS_NO_PASS:
                    reviewTextView.setText(IApp.getResString(R.string.text_review_unqualified));
                    reviewTextView.setVisibility(View.VISIBLE);
                    break;
                default:
                    reviewTextView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
