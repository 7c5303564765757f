/*
 * Binds the comment rows of a tweet detail page and nests a reply list inside each row that has
 * replies. convert fills the nickname, date, content, like count and like icon, loads the avatar
 * and registers the row's click targets. It then calls initChildRecyclerView, which builds a new
 * child adapter over a copy of the replies and forwards nickname taps to
 * OnCommentChildClickListener. The fields childRvAdapter, commentChildList and childCount are
 * shared by all rows and are overwritten each time a row with replies is bound, so they reflect
 * the most recently bound one.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentBean;
import com.belrorel.tinyscope.net.models.tweet.NTweetCommentChildBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.LanguageUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 推文详情页的 评论列表
 */

public class TweetDetailCommentRvAdapter extends BaseQuickAdapter<NTweetCommentBean, BaseViewHolder> {

    /**
     * Set through setListener and read only when a reply nickname is tapped, so it may be set
     * after binding; while it is null, those taps are ignored.
     */
    private OnCommentChildClickListener listener;

    public TweetDetailCommentRvAdapter(int layoutResId, @Nullable List<NTweetCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NTweetCommentBean item) {
        // nick name
        helper.setText(R.id.tv_nick_name_rv_tweet_detail_comment, item.getNickname());
        // date
        helper.setText(R.id.tv_date_rv_tweet_detail_comment, DateTimeUtils.getSimpleDate(item.getCreated_at()));
        // content
        helper.setText(R.id.tv_content_rv_tweet_detail_comment, item.getContent());
        // 点赞
        helper.setText(R.id.tv_like_count_rv_tweet_detail_comment, item.getLikes() + "");
        ImageView ivLike = helper.getView(R.id.iv_like_rv_tweet_detail_comment);
        // A liked comment gets the red icon and is made unclickable, which also blocks taps on a
        // holder still carrying the listener from an earlier unliked comment. An unliked comment
        // gets the grey icon and accepts taps.
        if (item.isLike()) {
            helper.setImageDrawable(R.id.iv_like_rv_tweet_detail_comment, IApp.getResDrawable(R.drawable.ic_like_red));
            ivLike.setClickable(false);
        } else {
            helper.setImageDrawable(R.id.iv_like_rv_tweet_detail_comment, IApp.getResDrawable(R.drawable.ic_like_grey));
            ivLike.setClickable(true);
        }

        // avatar
        ImageView ivAvatar = helper.getView(R.id.iv_avatar_rv_tweet_detail_comment);
        ImageLoader.loadAvatar(helper.convertView.getContext(), item.getAvatar(), ivAvatar);
        helper.addOnClickListener(R.id.iv_avatar_rv_tweet_detail_comment);
        helper.addOnClickListener(R.id.tv_nick_name_rv_tweet_detail_comment);
        if (!item.isLike()) {
            helper.addOnClickListener(R.id.iv_like_rv_tweet_detail_comment);
        }

        // 初始化评论回复列表
        initChildRecyclerView(helper, item);
    }

    private TweetDetailCommentChildRvAdapter childRvAdapter;
    private List<NTweetCommentChildBean> commentChildList;
    private int childCount;

    /**
     * 初始化评论回复列表
     */
    private void initChildRecyclerView(BaseViewHolder helper, NTweetCommentBean comment) {
        // 如果评论有回复列表
        if (comment.getChild() != null && comment.getChild().size() > 0 && comment.getChildCount() > 0) {

            // setGone with true makes the reply block visible, and false hides it as GONE. The
            // block shows only if the reply list is non-null and non-empty and the reported count
            // is above zero.
            helper.setGone(R.id.item_comment_child_rv_tweet_detail_comment, true);

            // Copies the replies into a new list, so the child adapter does not hold the bean's
            // own list.
            commentChildList = new ArrayList<>();

            commentChildList.addAll(comment.getChild());

            childRvAdapter = new TweetDetailCommentChildRvAdapter(R.layout.item_rv_tweet_detail_comment_child, commentChildList);
            RecyclerView rvChild = helper.getView(R.id.rv_child_rv_tweet_detail_comment);
            rvChild.setLayoutManager(new LinearLayoutManager(helper.convertView.getContext()));
            childRvAdapter.bindToRecyclerView(rvChild);

            childRvAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_nick_name_rv_tweet_detail_comment_child) {
                        if (listener != null) {
                            // Position indexes the data of the child adapter that reported the
                            // click.
                            listener.onCommentChildNicknameClicked(((NTweetCommentChildBean) adapter.getItem(position)).getUser_id());
                        }
                    }
                }
            });

            // 展示回复总数
            childCount = comment.getChildCount();
            // 如果子评论数量 > 5  设置 展开按钮
            if (childCount > 5) {
                // With more than 5 replies, a count label is shown: 8 replies gives "共8条回复 >" when
                // the language code is zh, and "8 Replies >" otherwise. With 5 or fewer, the label
                // is hidden.
                helper.setGone(R.id.tv_comment_child_count_rv_tweet_detail_comment, true);
                String lang = LanguageUtils.getCurrentLocale(helper.itemView.getContext()).getLanguage();
                if (lang.equals("zh")) {
                    helper.setText(R.id.tv_comment_child_count_rv_tweet_detail_comment, "共" + childCount + "条回复 >");
                } else {
                    helper.setText(R.id.tv_comment_child_count_rv_tweet_detail_comment, childCount + " Replies >");
                }

                // Taps on the count label go to this adapter's item-child click listener, not to
                // OnCommentChildClickListener.
                helper.addOnClickListener(R.id.tv_comment_child_count_rv_tweet_detail_comment);
            } else {
                helper.setGone(R.id.tv_comment_child_count_rv_tweet_detail_comment, false);
            }
        }
        // 如果评论无回复列表
        else {
            helper.setGone(R.id.item_comment_child_rv_tweet_detail_comment, false);
        }
    }

    public void setListener(OnCommentChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * 评论回复列表 回调
     */
    public interface OnCommentChildClickListener {
        /**
         * Receives the user id of the reply whose nickname was tapped.
         */
        public void onCommentChildNicknameClicked(String userId);
    }

}
