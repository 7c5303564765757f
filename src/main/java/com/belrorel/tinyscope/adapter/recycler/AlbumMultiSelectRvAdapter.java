/*
 * Binds album media into a multi-select grid with three item types: photos, videos and a camera
 * entry, chosen by each item's type value. Photo and video cells load the item's URI as a
 * thumbnail and draw a filled or empty circle from the item's selected flag. The camera cell is
 * left as inflated.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class AlbumMultiSelectRvAdapter extends BaseMultiItemQuickAdapter<StorageMedia.Media, BaseViewHolder> {

    public AlbumMultiSelectRvAdapter(List<StorageMedia.Media> data) {
        super(data);
        // These type numbers must match what each Media reports as its item type, because
        // BaseMultiItemQuickAdapter picks the layout that way. Type 2 uses the camera layout.
        addItemType(0, R.layout.item_rv_album_select_multi_photo);
        addItemType(1, R.layout.item_rv_album_select_multi_video);
        addItemType(2, R.layout.item_rv_album_select_camera);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.Media item) {
        switch (helper.getItemViewType()) {
            case 0://图片
                ImageLoader.loadLocalMedia(helper.itemView.getContext(),item.getUri(), helper.getView(R.id.iv_content_rv_album_select_multi_photo));
                // The icon is set in both branches, so a recycled holder never keeps the previous
                // item's selection mark.
                if (item.isSelected()) {
                    helper.setImageDrawable(R.id.iv_select_rv_album_select_multi_photo, IApp.getResDrawable(R.drawable.ic_selected_circle));
                } else {
                    helper.setImageDrawable(R.id.iv_select_rv_album_select_multi_photo, IApp.getResDrawable(R.drawable.ic_unselected_circle));
                }
                break;
            case 1://视频
                ImageLoader.loadLocalMedia(helper.itemView.getContext(),item.getUri(), helper.getView(R.id.iv_content_rv_album_select_multi_video));
                if (item.isSelected()) {
                    helper.setImageDrawable(R.id.iv_select_rv_album_select_multi_video, IApp.getResDrawable(R.drawable.ic_selected_circle));
                } else {
                    helper.setImageDrawable(R.id.iv_select_rv_album_select_multi_video, IApp.getResDrawable(R.drawable.ic_unselected_circle));
                }
                break;
            case 2://相机
                break;
        }
    }
}
