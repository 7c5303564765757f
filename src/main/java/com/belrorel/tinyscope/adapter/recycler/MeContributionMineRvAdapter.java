/*
 * Lists the user's own submitted works, with a photo row for view type 0 and a video row for type
 * 1; the library chooses between them from each item's type. convert fills the title and a rounded
 * thumbnail for the row's type and keeps that row's review-status label. It then shows or hides
 * the label based on the item's status.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.fun.community.CommunityContract;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class MeContributionMineRvAdapter extends BaseMultiItemQuickAdapter<NWorkBean, BaseViewHolder> {


    public MeContributionMineRvAdapter(List<NWorkBean> data) {
        super(data);
        // Type 0 maps to the photo layout and type 1 to the video layout; these are the only two
        // types registered here.
        addItemType(0, R.layout.item_rv_contribution_mine_fragment_me_photo);
        addItemType(1, R.layout.item_rv_contribution_mine_fragment_me_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkBean item) {

        // 用于显示审核状态的 TextView
        TextView tvReviewStatus = null;

        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title_rv_contribution_mine_fragment_me_photo, item.getTitle());
                // Photos load from the work's URL with a query that requests a height of 500,
                // rounded with radius argument 5. Videos use the cover URL instead.
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getUrl() + "?x-oss-process=image/resize,h_500", helper.getView(R.id.iv_content_rv_contribution_mine_fragment_me_photo), 5);
                // 记录用于显示审核状态的 TextView
                tvReviewStatus = helper.getView(R.id.tv_review_status_rv_contribution_mine_fragment_me_photo);
                break;
            case 1:
                helper.setText(R.id.tv_title_rv_contribution_mine_fragment_me_video, item.getTitle());
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getCoverUrl() + "?x-oss-process=image/resize,h_500", helper.getView(R.id.iv_content_rv_contribution_mine_fragment_me_video), 5);
                // 记录用于显示审核状态的 TextView
                tvReviewStatus = helper.getView(R.id.tv_review_status_rv_contribution_mine_fragment_me_video);
                break;
            default:
                break;
        }

        // Stays null for an unregistered view type, so no status is touched.
        if (tvReviewStatus != null) {
            switch (item.getStatus()) {
                case CommunityContract.STATUS_IN_REVIEW:
                    tvReviewStatus.setText(IApp.getResString(R.string.text_in_review));
                    tvReviewStatus.setVisibility(View.VISIBLE);
                    break;
                case CommunityContract.STATUS_NO_PASS:
                    tvReviewStatus.setText(IApp.getResString(R.string.text_review_unqualified));
                    tvReviewStatus.setVisibility(View.VISIBLE);
                    break;
                // Any other status hides the label. This reset is needed because a recycled row
                // may still show the label from an earlier in-review or rejected item.
                default:
                    tvReviewStatus.setVisibility(View.GONE);
                    break;
            }
        }

    }

}
