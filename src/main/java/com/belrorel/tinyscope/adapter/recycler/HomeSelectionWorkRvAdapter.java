/*
 * Binds the home page's featured works, picking a photo layout (type 0) or a video layout (type 1)
 * from each item's type. Each card gets a nickname, title, rounded content image and avatar. Video
 * cards also get a shadow overlay on the cover. After the type switch, a horizontal tag list is
 * rebuilt from the item's comma-separated tag string. The user-info area and the play button
 * report taps through the adapter's child-click listener.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.net.models.community.NWorkBean;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.Arrays;
import java.util.List;

/**
 * @description: 首页精选作品
 */
public class HomeSelectionWorkRvAdapter extends BaseMultiItemQuickAdapter<NWorkBean, BaseViewHolder> {

    public HomeSelectionWorkRvAdapter(List<NWorkBean> data) {
        super(data);
        addItemType(0, R.layout.item_rv_selection_work_photo);
        addItemType(1, R.layout.item_rv_selection_work_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NWorkBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_nick_name_rv_selection_work_photo, item.getNickname());
                helper.setText(R.id.tv_title_rv_selection_work_photo, item.getTitle());
                // Featured cards round their corners with the value 10, larger than the search
                // list's 5. The cover and shadow on video cards use the same value so their edges
                // line up.
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getUrl(), helper.getView(R.id.iv_content_rv_selection_work_photo), 10);
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_selection_work_photo));
                break;
            case 1:
                helper.setText(R.id.tv_nick_name_rv_selection_work_video, item.getNickname());
                helper.setText(R.id.tv_title_rv_selection_work_video, item.getTitle());
                // Video cards show the cover image rather than the media URL.
                ImageLoader.loadPicRound(helper.itemView.getContext(), item.getCoverUrl(), helper.getView(R.id.iv_content_rv_selection_work_video), 10);
                ImageLoader.loadPicRound(helper.itemView.getContext(), R.drawable.ic_shadow, helper.getView(R.id.iv_shadow_rv_selection_work_video), 10);
                ImageLoader.loadAvatar(helper.itemView.getContext(), item.getAvatar(), helper.getView(R.id.iv_avatar_rv_selection_work_video));
                break;
        }

        // Each bind sets a fresh tag adapter and horizontal layout manager, so reused cards show
        // only the current item's tags.
        RecyclerView tagView = getTagRecyclerView(helper);
        tagView.setAdapter(new SelectionWorkTagRvAdapter(R.layout.item_rv_tag_selection_work, getTagList(item.getTag())));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagView.setLayoutManager(linearLayoutManager);

        // All three ids are registered on every card, so one set of calls covers both layouts. The
        // play id belongs to the video layout.
        helper.addOnClickListener(R.id.item_user_info_rv_selection_work_photo);
        helper.addOnClickListener(R.id.item_user_info_rv_selection_work_video);
        helper.addOnClickListener(R.id.iv_video_play_rv_selection_work_video);
    }

    /**
     * Comma split, e.g. "city,night" gives ["city", "night"]. The returned list is fixed-size and
     * backed by the split array.
     */
    private List<String> getTagList(String tag) {
        String[] tags = tag.split(",");
        return Arrays.asList(tags);
    }

    /**
     * 获取tag数据view
     */
    private RecyclerView getTagRecyclerView(BaseViewHolder holder) {
        RecyclerView recyclerView;
        // default falls through to case 0, so any type other than 1 reads the photo layout's tag
        // list.
        switch (holder.getItemViewType()) {
            default:
            case 0:
                recyclerView = holder.getView(R.id.rv_tag_rv_selection_work_photo);
                break;
            case 1:
                recyclerView = holder.getView(R.id.rv_tag_rv_selection_work_video);
                break;
        }
        return recyclerView;
    }
}
