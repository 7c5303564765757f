/*
 * Shows previews of locally stored media items, one per row. For each bound row, convert hands the
 * media item's URI and the row's context to the image loader, which fills the row's single image
 * view.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class PhotoMultiPreviewRvAdapter extends BaseQuickAdapter<StorageMedia.Media, BaseViewHolder> {


    public PhotoMultiPreviewRvAdapter(int layoutResId, @Nullable List<StorageMedia.Media> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.Media item) {
        ImageLoader.loadLocalMedia(helper.getConvertView().getContext(), item.getUri(),
                helper.getView(R.id.iv_content_rv_photo_multi_preview));
    }

}
