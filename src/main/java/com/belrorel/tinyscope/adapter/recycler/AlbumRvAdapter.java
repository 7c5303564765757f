/*
 * Binds album photos and videos into a grid and, in select mode, overlays each cell with a
 * selection circle. convert picks the thumbnail and selector view ids by item type, loads the
 * thumbnail from the item's URI, then shows or hides the selector. setSelectMode switches all rows
 * at once by rebinding them.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * 相册适配器
 *
 */
public class AlbumRvAdapter extends BaseMultiItemQuickAdapter<StorageMedia.Media, BaseViewHolder> {

    /**
     * Starts off, so selectors stay hidden until setSelectMode(true) is called.
     */
    private boolean isSelectMode = false;

    public AlbumRvAdapter(List<StorageMedia.Media> data) {
        super(data);
        addItemType(0, R.layout.item_rv_album_photo);
        addItemType(1, R.layout.item_rv_album_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.Media item) {
        // Zero marks an unknown type. For any type other than 0 or 1, both ids stay 0 and the
        // guards below skip loading and selector work.
        int contentId = 0;
        int selectId = 0;
        switch (helper.getItemViewType()) {
            case 0:
                contentId = R.id.iv_content_rv_album_photo;
                selectId = R.id.iv_select_rv_album_photo;
                break;
            case 1:
                contentId = R.id.iv_content_rv_album_video;
                selectId = R.id.iv_select_rv_album_video;
                break;

        }
        if (contentId != 0) {
            Log.d(TAG, "convert path: " + item.getPath() + ", uri:" +item.getUri());
            ImageLoader.loadLocalMedia(helper.convertView.getContext(),item.getUri(),helper.getView(contentId));
        }
        if (selectId != 0) {
            if (isSelectMode) {
                helper.setGone(selectId, true);
                if (item.isSelected()) {
                    helper.setImageDrawable(selectId, IApp.getResDrawable(R.drawable.ic_selected_circle));
                } else {
                    helper.setImageDrawable(selectId, IApp.getResDrawable(R.drawable.ic_unselected_circle));
                }
            } else {
                helper.setGone(selectId, false);
            }
        }


    }

    //设置是否可以多选
    public void setSelectMode(boolean selectMode) {
        isSelectMode = selectMode;
        // The mode belongs to no item, so without a full rebind, visible cells would keep their
        // old selector visibility.
        notifyDataSetChanged();
    }
}
