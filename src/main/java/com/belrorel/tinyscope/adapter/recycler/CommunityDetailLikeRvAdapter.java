/*
 * Binds the users who liked a post. Each row shows a nickname, the like date from getSimpleDate,
 * and an avatar. Nickname and avatar clicks go to the caller's item-child listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.community.NWorkLikeBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class CommunityDetailLikeRvAdapter extends BaseQuickAdapter<NWorkLikeBean, BaseViewHolder> {

    public CommunityDetailLikeRvAdapter(int layoutResId, List<NWorkLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkLikeBean item) {
        // 昵称
        helper.setText(R.id.tv_nick_name_rv_community_detail_like, item.getNickname());
        // 时间
        helper.setText(R.id.tv_date_rv_community_detail_like, DateTimeUtils.getSimpleDate(item.getCreated_at()));
        // 点赞人头像
        if (!TextUtils.isEmpty(item.getAvatar())) {
            // An empty avatar loads the layout's default avatar instead, so a reused row does not
            // show (or later receive) the previous user's avatar.
            ImageLoader.loadAvatar(helper.convertView.getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar_rv_community_detail_like));
        } else {
            // This branch loads a drawable resource instead of a URL, through the resource
            // overload of loadAvatar.
            ImageLoader.loadAvatar(helper.convertView.getContext(), R.drawable.ic_avatar_origin, (ImageView) helper.getView(R.id.iv_avatar_rv_community_detail_like));
        }

        // 点击事件
        helper.addOnClickListener(R.id.tv_nick_name_rv_community_detail_like);
        helper.addOnClickListener(R.id.iv_avatar_rv_community_detail_like);
    }
}
