/*
 * Binds one row per user who liked a tweet. Each row shows the nickname, a date that
 * DateTimeUtils.getSimpleDate formats from the like's created_at value, and an avatar. The
 * nickname and avatar are registered as clickable children, so the screen that owns the list can
 * react to them through the adapter's child-click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.tweet.NTweetLikeBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class TweetDetailLikeRvAdapter extends BaseQuickAdapter<NTweetLikeBean, BaseViewHolder> {

    public TweetDetailLikeRvAdapter(int layoutResId, List<NTweetLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NTweetLikeBean item) {

        helper.setText(R.id.tv_nick_name_rv_tweet_detail_like, item.getNickname());

        helper.setText(R.id.tv_date_rv_tweet_detail_like, DateTimeUtils.getSimpleDate(item.getCreated_at()));

        // An empty avatar URL loads the layout's default avatar instead, so the ImageView does not
        // keep (or later receive) the image from when this row was last bound.
        if (!TextUtils.isEmpty(item.getAvatar()))
            ImageLoader.loadAvatar(helper.convertView.getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar_rv_tweet_detail_like));
        else
            ImageLoader.loadAvatar(helper.convertView.getContext(), R.drawable.ic_avatar_origin, (ImageView) helper.getView(R.id.iv_avatar_rv_tweet_detail_like));

        // Both child views are registered again on every bind. The adapter's child-click listener
        // receives the id of the clicked view, so it can tell a tap on the nickname from a tap on
        // the avatar.
        helper.addOnClickListener(R.id.tv_nick_name_rv_tweet_detail_like);
        helper.addOnClickListener(R.id.iv_avatar_rv_tweet_detail_like);

    }
}
