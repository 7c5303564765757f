/*
 * Lists media albums from StorageMedia key items. Each row shows the album's key, its item count
 * and a cover picture from getCover, plus a play badge when the cover is a video.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.models.singleton.StorageMedia;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class WindowAlbumPhoneRvAdapter extends BaseQuickAdapter<StorageMedia.KeyItem, BaseViewHolder> {

    public WindowAlbumPhoneRvAdapter(int layoutResId, List<StorageMedia.KeyItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StorageMedia.KeyItem item) {
        helper.setText(R.id.tv_key_rv_window_album_phone, item.getKey());
        // Prefixing "" turns the count into a String. Passing the int alone would select setText's
        // string-resource overload and look up a resource with that number as its id.
        helper.setText(R.id.tv_count_rv_window_album_phone, "" + item.getCount());
        ImageLoader.loadPic(helper.itemView.getContext(), item.getCover(), (ImageView) helper.getView(R.id.iv_media_rv_window_album_phone));

        // setGone with true leaves the badge visible and false makes it GONE, so a reused row
        // loses the badge it showed for an earlier video.
        if (item.getCoverType() == StorageMedia.Type.Video)
            helper.setGone(R.id.iv_video_play_rv_window_album_phone, true);
        else
            helper.setGone(R.id.iv_video_play_rv_window_album_phone, false);
    }
}
