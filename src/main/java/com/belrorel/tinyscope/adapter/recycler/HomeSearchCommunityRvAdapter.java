/*
 * Binds community search results, picking a photo layout (type 0) or a video layout (type 1) from
 * each item's type. Each row gets a nickname, title, date, rounded content image and avatar. Each
 * row also gets a divider that is hidden only on the first row. After the type switch, a nested
 * horizontal list is built from the item's comma-separated tag string. getTagRecyclerView picks
 * the nested list that belongs to the row's layout. The user-info area and the video play button
 * report taps through the adapter's child-click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.utils.DateTimeUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.Arrays;
import java.util.List;

/**
 * @description: 社区作品搜索
 */
public class HomeSearchCommunityRvAdapter extends BaseMultiItemQuickAdapter<NWorkBean, BaseViewHolder> {

    public HomeSearchCommunityRvAdapter(List<NWorkBean> data) {
        super(data);
        addItemType(0, R.layout.item_rv_home_search_community_photo);
        addItemType(1, R.layout.item_rv_home_search_community_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // setGone(id, false) hides the divider at adapter position 0, so the first result
                // has no line above it; every later row shows it.
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.divider_rv_home_search_community_photo, false);
                } else {
                    helper.setGone(R.id.divider_rv_home_search_community_photo, true);
                }
                helper.setText(R.id.tv_nick_name_rv_home_search_community_photo, item.getNickname());
                helper.setText(R.id.tv_title_rv_home_search_community_photo, item.getTitle());
                // The creation time is formatted for community listings by
                // DateTimeUtils.getCommunityDate.
                helper.setText(R.id.tv_date_rv_home_search_community_photo, DateTimeUtils.getCommunityDate(item.getCreatedAt()));
                // The content image is cropped with rounded corners using the value 5; video rows
                // below use the same value so both layouts match.
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getUrl(), helper.getView(R.id.iv_content_rv_home_search_community_photo), 5);
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_home_search_community_photo));
                break;
            case 1:
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.divider_rv_home_search_community_video, false);
                } else {
                    helper.setGone(R.id.divider_rv_home_search_community_video, true);
                }
                helper.setText(R.id.tv_nick_name_rv_home_search_community_video, item.getNickname());
                helper.setText(R.id.tv_title_rv_home_search_community_video, item.getTitle());
                helper.setText(R.id.tv_date_rv_home_search_community_video, DateTimeUtils.getCommunityDate(item.getCreatedAt()));
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getCoverUrl(), helper.getView(R.id.iv_content_rv_home_search_community_video), 5);
                // A shadow drawable is laid over the video cover with the same rounding, so the
                // play button stays visible on bright covers.
                ImageLoader.loadPicRound(helper.itemView.getContext(), R.drawable.ic_shadow, helper.getView(R.id.iv_shadow_rv_home_search_community_video), 5);
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_home_search_community_video));
                helper.addOnClickListener(R.id.iv_video_play_rv_home_search_community_video);
                break;
        }

        // The tag list gets a new adapter and a new horizontal layout manager on every bind, so a
        // recycled row never shows the previous item's tags.
        RecyclerView tagView = getTagRecyclerView(helper);
        tagView.setAdapter(new HomeSearchWorkTagRvAdapter(R.layout.item_rv_tag_home_search_community, getTagList(item.getTag())));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagView.setLayoutManager(linearLayoutManager);

        // Both user-info ids are registered on every row, so the tap is wired whichever layout the
        // row uses.
        helper.addOnClickListener(R.id.item_user_info_rv_home_search_community_photo);
        helper.addOnClickListener(R.id.item_user_info_rv_home_search_community_video);
    }

    /**
     * Splits the tag string on commas; e.g. "sky,moon" gives ["sky", "moon"]. Arrays.asList gives
     * a fixed-size list, so the tag adapter cannot add or remove entries in it.
     */
    private List<String> getTagList(String tag) {
        String[] tags = tag.split(",");
        List<String> list = Arrays.asList(tags);
        return list;
    }

    /**
     * 获取tag数据view
     */
    private RecyclerView getTagRecyclerView(BaseViewHolder holder) {
        RecyclerView recyclerView;
        // The default label falls through to case 0, so any type other than 1 uses the photo
        // layout's tag list.
        switch (holder.getItemViewType()) {
            default:
            case 0:
                recyclerView = holder.getView(R.id.rv_tag_rv_home_search_community_photo);
                break;
            case 1:
                recyclerView = holder.getView(R.id.rv_tag_rv_home_search_community_video);
                break;
        }
        return recyclerView;
    }
}
