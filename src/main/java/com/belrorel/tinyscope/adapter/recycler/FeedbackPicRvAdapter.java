/*
 * Shows the images picked for a feedback message, plus an add tile. Items whose media type is
 * Camera are drawn as the add tile and all others as picture thumbnails. Only thumbnails bind
 * data: a local image and a delete button whose taps go to the adapter's child-click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * @description: 添加意见反馈 图片列表
 */
public class FeedbackPicRvAdapter extends BaseQuickAdapter<StorageMedia.Media, BaseViewHolder> {

    /**
     * 图片
     */
    private final static int TYPE_PIC = 0;

    /**
     * 添加图片
     */
    private final static int TYPE_PIC_ADD = 1;

    public FeedbackPicRvAdapter(List<StorageMedia.Media> data) {
        super(data);
        // The delegate decides the view type from the media itself, so the add tile is just one
        // more entry in the data list. Wherever that entry sits, it is drawn with the add layout.
        setMultiTypeDelegate(new MultiTypeDelegate<StorageMedia.Media>() {
            @Override
            protected int getItemType(StorageMedia.Media media) {
                if (media.getType() == StorageMedia.Type.Camera) {
                    return TYPE_PIC_ADD;
                } else {
                    return TYPE_PIC;
                }
            }
        });
        // Each type returned by the delegate needs a registered layout, or the adapter has nothing
        // to inflate for it.
        getMultiTypeDelegate()
                .registerItemType(TYPE_PIC, R.layout.item_rv_feedback_pic)
                .registerItemType(TYPE_PIC_ADD, R.layout.item_rv_feedback_pic_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.Media item) {
        // The add tile's layout is static, so only picture rows load an image and wire the delete
        // tap.
        if (helper.getItemViewType() == TYPE_PIC) {
            ImageLoader.loadLocalMedia(helper.itemView.getContext(), item.getUri(), helper.getView(R.id.iv_content_rv_feedback_pic));
            helper.addOnClickListener(R.id.iv_delete_rv_feedback_pic);
        }
    }

}
