/*
 * Draws a feedback conversation as chat bubbles in four layouts: user text (0), official text (1),
 * user picture (2) and official picture (3). Each item reports its own type. User rows take the
 * avatar from the signed-in user in MUser, and official rows use the app logo. In text rows the
 * feedback field is the message. In picture rows the same field is handed to the picture loader,
 * and the picture's tap goes to the adapter's child-click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.MUser;
import com.belrorel.tinyscope.net.models.user.NFeedbackBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * @description: 意见反馈聊天界面
 */
public class FeedbackRvAdapter extends BaseMultiItemQuickAdapter<NFeedbackBean, BaseViewHolder> {

    /**
     * Type keys must match the item types NFeedbackBean reports. An unregistered type has no
     * layout, and convert binds nothing for it.
     */
    public FeedbackRvAdapter(List<NFeedbackBean> data) {
        super(data);
        addItemType(0, R.layout.item_rv_feedback_user_text);
        addItemType(1, R.layout.item_rv_feedback_official_text);
        addItemType(2, R.layout.item_rv_feedback_user_pic);
        addItemType(3, R.layout.item_rv_feedback_official_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, NFeedbackBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // User bubbles show the signed-in user's avatar, not a value stored on the
                // feedback item.
                ImageLoader.loadAvatar(helper.itemView.getContext(), MUser.getInstance().getAvatar(), helper.getView(R.id.iv_avatar_rv_feedback_user_text));
                helper.setText(R.id.tv_content_rv_feedback_user_text, item.getFeedback());
                // Timestamps are formatted for chat display by DateTimeUtils.getMessageDate from
                // the item's creation time.
                helper.setText(R.id.tv_date_rv_feedback_user_text, DateTimeUtils.getMessageDate(item.getCreated_at()));
                break;
            case 1:
                // 官方意见反馈 使用Tinyscope的LOGO
                ImageLoader.loadAvatar(helper.itemView.getContext(), R.drawable.ic_logo_tinyscope_round, helper.getView(R.id.iv_avatar_rv_feedback_official_text));
                helper.setText(R.id.tv_content_rv_feedback_official_text, item.getFeedback());
                helper.setText(R.id.tv_date_rv_feedback_official_text, DateTimeUtils.getMessageDate(item.getCreated_at()));
                break;
            case 2:
                ImageLoader.loadAvatar(helper.itemView.getContext(), MUser.getInstance().getAvatar(), helper.getView(R.id.iv_avatar_rv_feedback_user_pic));
                // For picture rows the feedback field is passed to the chat-picture loader instead
                // of being shown as text.
                ImageLoader.loadChatPic(helper.getConvertView().getContext(), item.getFeedback(), helper.getView(R.id.iv_content_rv_feedback_user_pic));
                // Marks this holder as not recyclable, so RecyclerView keeps it out of its reuse
                // pool. A loaded picture then never appears on another row, at the cost of more
                // live views.
                helper.setIsRecyclable(false);
                helper.setText(R.id.tv_date_rv_feedback_user_pic, DateTimeUtils.getMessageDate(item.getCreated_at()));
                // Tapping the picture is reported through the child-click listener.
                helper.addOnClickListener(R.id.iv_content_rv_feedback_user_pic);
                break;
            case 3:
                ImageLoader.loadAvatar(helper.itemView.getContext(), R.drawable.ic_logo_tinyscope_round, helper.getView(R.id.iv_avatar_rv_feedback_official_pic));
                ImageLoader.loadChatPic(helper.getConvertView().getContext(), item.getFeedback(), helper.getView(R.id.iv_content_rv_feedback_official_pic));
                helper.setIsRecyclable(false);
                helper.setText(R.id.tv_date_rv_feedback_official_pic, DateTimeUtils.getMessageDate(item.getCreated_at()));
                helper.addOnClickListener(R.id.iv_content_rv_feedback_official_pic);
                break;
            default:
                break;
        }
    }

}
