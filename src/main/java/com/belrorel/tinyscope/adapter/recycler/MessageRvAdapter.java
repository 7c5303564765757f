/*
 * Renders one row per message: a content preview, a date, a title line built from the message
 * type, the sender's avatar and an unread badge. The title depends only on the type. It joins
 * either the official name string or the sender's nickname with a fixed Chinese phrase, and
 * private messages show the nickname alone. The avatar, delete button and content area are
 * registered as child click targets, so the screen's item-child listener can tell which part of
 * the row was tapped.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.mvp.fun.message.MessageContract;
import com.belrorel.tinyscope.net.models.message.NMessageBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class MessageRvAdapter extends BaseQuickAdapter<NMessageBean, BaseViewHolder> {


    public MessageRvAdapter(int layoutResId, @Nullable List<NMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NMessageBean item) {
        // 内容
        if (item.getType() != MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE_PIC) {
            helper.setText(R.id.tv_content_rv_message, item.getContent());
        } else {
            // Picture private messages show the localized picture word in square brackets instead
            // of the raw content field.
            helper.setText(R.id.tv_content_rv_message, "[" + IApp.getResString(R.string.text_picture) + "]");
        }
        // date
        helper.setText(R.id.tv_date_rv_message, DateTimeUtils.getMessageDate(item.getCreated_at()));
        // Stays empty for a type not listed below, so the title view is cleared rather than
        // keeping text from a recycled row.
        StringBuilder sb = new StringBuilder();
        switch (item.getType()) {
            // Tweet and feedback-answer messages come from the official account, so they use the
            // official name string instead of a nickname.
            case MessageContract.TYPE_MESSAGE_TWEET:
                sb.append(IApp.getResString(R.string.text_tinyscope_official)).append("发表了一篇推文");
                break;
            case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENTED:
                sb.append(item.getNickname()).append("评论了您的作品");
                break;
            case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_COMMENTED:
                sb.append(item.getNickname()).append("回复了您的评论");
                break;
            case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_LIKED:
                sb.append(item.getNickname()).append("点赞了您的作品");
                break;
            case MessageContract.TYPE_MESSAGE_COMMUNITY_WORK_COMMENT_LIKED:
                sb.append(item.getNickname()).append("点赞了您的评论");
                break;
            case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_COMMENTED:
                sb.append(item.getNickname()).append("回复了您的评论");
                break;
            case MessageContract.TYPE_MESSAGE_TWEET_COMMENT_LIKED:
                sb.append(item.getNickname()).append("点赞了您的评论");
                break;
            case MessageContract.TYPE_MESSAGE_CHILD_COMMENT_LIKED:
                sb.append(item.getNickname()).append("点赞了您的评论");
                break;
            case MessageContract.TYPE_MESSAGE_FOLLOWED:
                sb.append(item.getNickname()).append("关注了您");
                break;
            case MessageContract.TYPE_MESSAGE_FEEDBACK_ANSWERED:
                sb.append(IApp.getResString(R.string.text_tinyscope_official)).append("回复了您");
                break;
            case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE:
                sb.append(item.getNickname());
                break;
            case MessageContract.TYPE_MESSAGE_PRIVATE_MESSAGE_PIC:
                sb.append(item.getNickname());
                break;
            default:
                break;
        }
        // 用户
        helper.setText(R.id.tv_title_rv_message, sb.toString());
        ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_message));
        // 未读
        if (item.getUnread() == 0) {
            helper.setVisible(R.id.item_unread_rv_message, false);
        } else {
            helper.setVisible(R.id.item_unread_rv_message, true);
            helper.setText(R.id.tv_unread_count_rv_message, "" + item.getUnread());
        }
        // 点击事件
        helper.addOnClickListener(R.id.iv_avatar_rv_message);
        helper.addOnClickListener(R.id.tv_delete_rv_message);
        helper.addOnClickListener(R.id.item_content_rv_message);

    }

}
