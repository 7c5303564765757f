/*
 * Binds replies under a comment. Each row gets the author's nickname and avatar, a short date from
 * the creation time, the text, the like count and a red or grey heart. Clicks on the avatar,
 * nickname and heart are registered on the holder so the owning screen can handle them through the
 * adapter's child click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.net.models.comment.NCommentDetailChildBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * 评论子项适配器
 *
 */

public class CommentChildRvAdapter extends BaseQuickAdapter<NCommentDetailChildBean, BaseViewHolder> {


    public CommentChildRvAdapter(int layoutResId, @Nullable List<NCommentDetailChildBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NCommentDetailChildBean item) {
        helper.setText(R.id.tv_nick_name_rv_comment_child, item.getNickname());
        helper.setText(R.id.tv_date_rv_comment_child, DateTimeUtils.getSimpleDate(item.getCreated_at()));
        helper.setText(R.id.tv_content_rv_comment_child, item.getContent());
        // Concatenating with an empty string passes text to setText, so a numeric count is never
        // taken as a string resource id.
        helper.setText(R.id.tv_like_count_rv_comment_child, "" + item.getLikes());
        ImageLoader.loadAvatar(helper.convertView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_comment_child));
        ImageView isLike = helper.getView(R.id.iv_like_rv_comment_child);
        helper.addOnClickListener(R.id.iv_avatar_rv_comment_child);
        helper.addOnClickListener(R.id.tv_nick_name_rv_comment_child);
        helper.addOnClickListener(R.id.iv_like_rv_comment_child);
        // Both branches set the icon, so a recycled row never keeps the previous reply's like
        // state.
        if (item.isLike()) {
            isLike.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_red));
        } else {
            isLike.setImageDrawable(IApp.getResDrawable(R.drawable.ic_like_grey));
        }
    }
}
