/*
 * Binds a single reply under a comment: the nickname, followed by " : ", and then the reply text.
 * A nickname click is passed to the item-child click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.community.NWorkCommentChildBean;

import java.util.List;

public class CommunityDetailCommentChildRvAdapter extends BaseQuickAdapter<NWorkCommentChildBean, BaseViewHolder> {
    public CommunityDetailCommentChildRvAdapter(int layoutResId, List<NWorkCommentChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkCommentChildBean item) {
        // nickname
        helper.setText(R.id.tv_nick_name_rv_community_detail_comment_child, item.getNickname() + " : ");
        // The parent comment adapter listens for this nickname click and forwards the clicked
        // reply to its own callback.
        helper.addOnClickListener(R.id.tv_nick_name_rv_community_detail_comment_child);
        // content
        helper.setText(R.id.tv_content_rv_community_detail_comment_child, item.getContent());
    }
}
