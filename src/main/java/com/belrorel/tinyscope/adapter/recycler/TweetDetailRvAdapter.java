/*
 * Renders the sections of a tweet's body as a mixed list, where each section's item type selects
 * one of five row layouts. Text rows get their content and an alignment. The other rows load the
 * section's content, or a video's cover, as an image. Types 2 and 3 go through ImageLoader
 * helpers, while types 4 and 5 build Glide requests here with their own sizing.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.tweet.NTweetSectionsBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

public class TweetDetailRvAdapter extends BaseMultiItemQuickAdapter<NTweetSectionsBean, BaseViewHolder> {

    public TweetDetailRvAdapter(List<NTweetSectionsBean> data) {
        // The section bean reports its own item type, which selects one of the layouts registered
        // below.
        super(data);

        // 1 文本, 2 图片, 3 视频, 4 长图, 5 文字图片
        addItemType(1, R.layout.item_rv_tweet_detail_text);
        addItemType(2, R.layout.item_rv_tweet_detail_photo);
        addItemType(3, R.layout.item_rv_tweet_detail_video);
        addItemType(4, R.layout.item_rv_tweet_detail_long_picture);
        addItemType(5, R.layout.item_rv_tweet_detail_text_pic);

    }

    @Override
    protected void convert(BaseViewHolder helper, NTweetSectionsBean item) {
        switch (helper.getItemViewType()){
            case 1:

                TextView tvText = helper.getView(R.id.tv_text_rv_tweet_detail_text);
                tvText.setText(item.getContent());

                // alignType 1, 2 and 3 map to start, center and end. Any other value sets no
                // gravity, so the TextView keeps the gravity it had from its layout or from an
                // earlier bind.
                switch (item.getAlignType()){
                    case 1:
                        tvText.setGravity(Gravity.START);
                        break;

                    case 2:
                        tvText.setGravity(Gravity.CENTER);
                        break;

                    case 3:
                        tvText.setGravity(Gravity.END);
                        break;
                }

                break;

            case 2:
                helper.addOnClickListener(R.id.iv_photo_rv_tweet_detail_photo);
                ImageLoader.loadTweetImage(helper.convertView.getContext(), item.getContent(), (ImageView) helper.getView(R.id.iv_photo_rv_tweet_detail_photo));
                break;

            case 3:
                helper.addOnClickListener(R.id.item_video_rv_tweet_detail_video);

                // When cover_url is set, that image is shown. When cover_url is null or empty, the
                // content value is passed to loadTweetVideo instead.
                String url = TextUtils.isEmpty(item.getCover_url()) ? item.getContent() : item.getCover_url();
                ImageLoader.loadTweetVideo(helper.convertView.getContext(), url, (ImageView) helper.getView(R.id.iv_video_rv_tweet_detail_video));

                break;

            case 4:
                helper.addOnClickListener(R.id.iv_photo_rv_tweet_detail_long_picture);

                // Asks Glide for a 500 px wide target with the original height instead of the
                // view's measured size. A 0.3 thumbnail of the same load shows first, and
                // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
                Glide.with(helper.itemView.getContext())
                        .load(item.getContent())
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .override(500, Target.SIZE_ORIGINAL)
                        )
                        .thumbnail(0.3f)
                        .into((ImageView) helper.getView(R.id.iv_photo_rv_tweet_detail_long_picture));

                break;

            case 5:

                // Both dimensions are SIZE_ORIGINAL, so the image is not sized to the view. Unlike
                // the other image rows, no click listener is registered here.
                Glide.with(helper.itemView.getContext())
                        .load(item.getContent())
                        .apply(
                                new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        )
                        .thumbnail(0.3f)
                        .into((ImageView) helper.getView(R.id.iv_photo_rv_tweet_detail_text_pic));

                break;
        }
    }
}
