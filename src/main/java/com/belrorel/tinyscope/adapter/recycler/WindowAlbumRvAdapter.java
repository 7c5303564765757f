/*
 * Binds an album row from a StorageMedia key item: the key, the count as text, and the cover
 * loaded from getCoverUri. The play badge is visible only when the cover type is Video.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class WindowAlbumRvAdapter extends BaseQuickAdapter<StorageMedia.KeyItem, BaseViewHolder> {

    public WindowAlbumRvAdapter(int layoutResId, List<StorageMedia.KeyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.KeyItem item) {
        helper.setText(R.id.tv_key_rv_window_album, item.getKey());
        helper.setText(R.id.tv_count_rv_window_album, "" + item.getCount());
        ImageLoader.loadPic(helper.itemView.getContext(), item.getCoverUri(), (ImageView) helper.getView(R.id.iv_media_rv_window_album));

        // Both branches set visibility explicitly. Because rows are recycled, a row that last
        // showed a video still gets its badge removed for a picture cover.
        if (item.getCoverType() == StorageMedia.Type.Video)
            helper.setGone(R.id.iv_video_play_rv_window_album, true);
        else
            helper.setGone(R.id.iv_video_play_rv_window_album, false);
    }

}
