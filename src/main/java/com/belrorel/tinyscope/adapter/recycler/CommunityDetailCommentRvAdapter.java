/*
 * Binds top-level comments on a post. Each row shows the author, date, text, like state and
 * avatar, and may contain a nested list of replies. Each bind that has replies builds a new reply
 * adapter for that row's inner RecyclerView. A click on a reply's nickname is sent out through
 * OnCommentChildClickListener. When there are more than five replies, a tappable total count is
 * shown as well.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.net.models.community.NWorkCommentBean;
import com.belrorel.tinyscope.net.models.community.NWorkCommentChildBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.LanguageUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailCommentRvAdapter extends BaseQuickAdapter<NWorkCommentBean, BaseViewHolder> {
    /**
     * 回复
     */
    private CommunityDetailCommentChildRvAdapter childRvAdapter;
    /**
     * This field, the reply adapter and childCount are replaced each time a row with replies is
     * bound. They hold the values of the last such row and are not tied to any one position.
     */
    private List<NWorkCommentChildBean> commentChildList;
    private int childCount;

    /**
     * Optional. When it is null, reply nickname clicks are ignored.
     */
    private OnCommentChildClickListener listener;

    public CommunityDetailCommentRvAdapter(int layoutResId, List<NWorkCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkCommentBean item) {
        // 昵称
        helper.setText(R.id.tv_nick_name_rv_community_detail_comment, item.getNickname());
        // 时间
        helper.setText(R.id.tv_date_rv_community_detail_comment, DateTimeUtils.getSimpleDate(item.getCreated_at()));
        // 内容
        helper.setText(R.id.tv_content_rv_community_detail_comment, item.getContent());
        // 点赞次数
        helper.setText(R.id.tv_like_count_rv_community_detail_comment, "" + item.getLikes());
        ImageView iv_like = helper.getView(R.id.iv_like_rv_community_detail_comment);
        if (item.isLike()) {
            helper.setImageDrawable(R.id.iv_like_rv_community_detail_comment, IApp.getResDrawable(R.drawable.ic_like_red));
        } else {
            helper.setImageDrawable(R.id.iv_like_rv_community_detail_comment, IApp.getResDrawable(R.drawable.ic_like_grey));
        }
        // 头像
        ImageLoader.loadAvatar(helper.convertView.getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar_rv_community_detail_comment));

        // 点击事件
        helper.addOnClickListener(R.id.iv_avatar_rv_community_detail_comment);
        // Avatar, nickname and like clicks go to the caller's item-child listener on this adapter,
        // with the comment's position.
        helper.addOnClickListener(R.id.tv_nick_name_rv_community_detail_comment);
        helper.addOnClickListener(R.id.iv_like_rv_community_detail_comment);

        // 回复内容列表
        initChildRecyclerView(helper, item);
    }

    /**
     * 回复列表设置
     */
    private void initChildRecyclerView(BaseViewHolder helper, NWorkCommentBean item) {
        // The reply area is shown only when the comment has a non-empty reply list and a reply
        // count above 0. A null list, an empty list or a count of 0 hides the whole block.
        if (item.getChild() != null && item.getChild().size() > 0 && item.getChildCount() > 0) {
            // 显示回复列表框架
            helper.setGone(R.id.item_comment_child_rv_community_detail_comment, true);
            // 初始化回复列表
            commentChildList = new ArrayList<>();
            // The replies are copied into a new list, so the inner adapter does not share its list
            // with the comment object.
            commentChildList.addAll(item.getChild());
            childRvAdapter = new CommunityDetailCommentChildRvAdapter(R.layout.item_rv_community_detail_comment_child, commentChildList);
            RecyclerView rv_comment_child = helper.getView(R.id.rv_child_rv_community_detail_comment);
            // The inner list needs its own vertical layout manager on each bind.
            rv_comment_child.setLayoutManager(new LinearLayoutManager(helper.convertView.getContext()));
            // Binding attaches the new reply adapter to this row's inner RecyclerView and replaces
            // any adapter left there by the row's earlier use.
            childRvAdapter.bindToRecyclerView(rv_comment_child);
            // 设置回复列表点击事件
            childRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_nick_name_rv_community_detail_comment_child:
                            // The clicked reply is read from the inner adapter passed to the
                            // callback. Because of this, the fields that were overwritten do not
                            // affect which reply is reported.
                            if (listener != null) {
                                // 从被点击的回复列表本身取数据
                                listener.onCommentChildNicknameClicked((NWorkCommentChildBean) adapter.getItem(position));
                            }
                            break;
                    }
                }
            });

            childCount = item.getChildCount();
            // The total is shown only above 5. For example, a count of 8 shows "共8条回复 >" in a
            // Chinese locale and "8 Replies >" in any other locale, while a count of 5 hides it.
            if (childCount > 5) {
                helper.setGone(R.id.tv_comment_child_count_rv_community_detail_comment, true);

                // 显示总条数
                if (LanguageUtils.getCurrentLocale(helper.itemView.getContext()).getLanguage().equals("zh")) {
                    helper.setText(R.id.tv_comment_child_count_rv_community_detail_comment, "共" + childCount + "条回复 >");
                } else {
                    helper.setText(R.id.tv_comment_child_count_rv_community_detail_comment, childCount + " Replies >");
                }

                // Tapping the total is passed to the caller's item-child listener like the other
                // row clicks.
                helper.addOnClickListener(R.id.tv_comment_child_count_rv_community_detail_comment);

            } else {
                // Hiding the count is needed because a recycled row may still show a total from an
                // earlier comment.
                helper.setGone(R.id.tv_comment_child_count_rv_community_detail_comment, false);
            }

        } else {
            // 不显示回复列表
            helper.setGone(R.id.item_comment_child_rv_community_detail_comment, false);
        }
    }

    /**
     * 设置子评论点击回调
     */
    public void setListener(OnCommentChildClickListener listener) {
        // This can be set at any time, since reply clicks read the field when they happen.
        this.listener = listener;
    }

    /**
     * 评论子项点击回调
     */
    public interface OnCommentChildClickListener{
        /**
         * Receives the reply whose nickname was tapped.
         */
        void onCommentChildNicknameClicked(NWorkCommentChildBean data);
    }
}
