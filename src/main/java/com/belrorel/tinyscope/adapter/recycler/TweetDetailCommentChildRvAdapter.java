/*
 * Shows the replies under one tweet comment, one row per reply, as a nickname label followed by
 * the reply text.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentChildBean;

import java.util.List;

/**
 * desc: 推文详情页的 评论回复列表
 */

public class TweetDetailCommentChildRvAdapter extends BaseQuickAdapter<NTweetCommentChildBean, BaseViewHolder> {


    public TweetDetailCommentChildRvAdapter(int layoutResId, @Nullable List<NTweetCommentChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NTweetCommentChildBean item) {
        // A nickname "abc" is shown as "abc : ", so the separator lives in the label and the
        // content view holds only the reply.
        helper.setText(R.id.tv_nick_name_rv_tweet_detail_comment_child, item.getNickname() + " : ");
        helper.setText(R.id.tv_content_rv_tweet_detail_comment_child, item.getContent());
    }


}
