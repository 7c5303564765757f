/*
 * Binds local media for single selection with three item types. Photos and videos each load a
 * thumbnail from the item's URI into their own image view, and the camera entry (type 2) is bound
 * with no data.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * 本地资源选择适配器
 *
 */

public class AlbumSelectRvAdapter extends BaseMultiItemQuickAdapter<StorageMedia.Media, BaseViewHolder> {

    public AlbumSelectRvAdapter(List<StorageMedia.Media> data) {
        super(data);
        addItemType(0, R.layout.item_rv_album_select_photo);
        addItemType(1, R.layout.item_rv_album_select_video);
        addItemType(2, R.layout.item_rv_album_select_camera);
    }


    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.Media item) {
        switch (helper.getItemViewType()) {
            case 0://图片
                // The context comes from the holder's own view, so the adapter keeps no context of
                // its own.
                ImageLoader.loadLocalMedia(helper.convertView.getContext(),item.getUri(), helper.getView(R.id.iv_content_rv_album_select_photo));
                break;
            case 1://视频
                ImageLoader.loadLocalMedia(helper.convertView.getContext(),item.getUri(), helper.getView(R.id.iv_content_rv_album_select_video));
                break;
            case 2://照相机
                break;
        }
    }
}
