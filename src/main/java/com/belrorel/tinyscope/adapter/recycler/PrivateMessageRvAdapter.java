/*
 * Lays out a private chat thread with four row kinds, picked from each item's type. Types 0 and 1
 * are text rows on the left and right side, and types 2 and 3 are picture rows on the left and
 * right. Every kind shows the formatted date and the avatar. Text rows show the content as text,
 * while picture rows treat the content as the picture's address and load it as a chat image.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.message.NPrivateMessageBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * desc: 私信页的 RecyclerViewAdapter
 */

public class PrivateMessageRvAdapter extends BaseMultiItemQuickAdapter<NPrivateMessageBean, BaseViewHolder> {


    public PrivateMessageRvAdapter(List<NPrivateMessageBean> data) {
        super(data);
        // Each type id is tied to its own layout, so the view ids used for a type in convert must
        // exist in that type's layout.
        addItemType(0, R.layout.item_rv_private_message_left_text);
        addItemType(1, R.layout.item_rv_private_message_right_text);
        addItemType(2, R.layout.item_rv_private_message_left_pic);
        addItemType(3, R.layout.item_rv_private_message_right_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, NPrivateMessageBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                // Dates go through the same message date formatter that the message list uses.
                helper.setText(R.id.tv_date_rv_private_message_left_text, DateTimeUtils.getMessageDate(item.getCreated_at()));
                helper.setText(R.id.tv_content_rv_private_message_left_text, item.getContent());
                ImageLoader.loadAvatar(helper.getConvertView().getContext(), item.getAvatar(),
                        helper.getView(R.id.iv_avatar_rv_private_message_left_text));
                break;
            case 1:
                helper.setText(R.id.tv_date_rv_private_message_right_text, DateTimeUtils.getMessageDate(item.getCreated_at()));
                helper.setText(R.id.tv_content_rv_private_message_right_text, item.getContent());
                ImageLoader.loadAvatar(helper.getConvertView().getContext(), item.getAvatar(),
                        helper.getView(R.id.iv_avatar_rv_private_message_right_text));
                break;
            case 2:
                helper.setText(R.id.tv_date_rv_private_message_left_pic, DateTimeUtils.getMessageDate(item.getCreated_at()));
                // 聊天图片
                ImageLoader.loadChatPic(helper.getConvertView().getContext(), item.getContent(),
                        helper.getView(R.id.iv_content_rv_private_message_left_pic));

                ImageLoader.loadAvatar(helper.getConvertView().getContext(), item.getAvatar(),
                        helper.getView(R.id.iv_avatar_rv_private_message_left_pic));

                // Keeps this holder out of the RecyclerView recycle pool, so it is not reused for
                // another row.
                helper.setIsRecyclable(false);
                // On picture rows, only the picture view is a click target; taps reach the
                // adapter's item-child click listener with the row position.
                helper.addOnClickListener(R.id.iv_content_rv_private_message_left_pic);
                break;
            case 3:
                helper.setText(R.id.tv_date_rv_private_message_right_pic, DateTimeUtils.getMessageDate(item.getCreated_at()));

                // 聊天图片
                ImageLoader.loadChatPic(helper.getConvertView().getContext(), item.getContent(),
                        helper.getView(R.id.iv_content_rv_private_message_right_pic));

                // 头像
                ImageLoader.loadAvatar(helper.getConvertView().getContext(), item.getAvatar(),
                        helper.getView(R.id.iv_avatar_rv_private_message_right_pic));

                // 禁止复用该 ViewHolder
                helper.setIsRecyclable(false);

                // 点击事件
                helper.addOnClickListener(R.id.iv_content_rv_private_message_right_pic);
            default:
                break;
        }

    }

}
