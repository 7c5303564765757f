/*
 * Shows guide pictures, one per row, where each item is an image URL. The constructor maps the row
 * layout to a model Type once. convert then uses that Type to find the image view in each bound
 * row, sets the padding by position and loads the picture at a reduced height. A layout that
 * matches none of the four known layouts leaves Type at Unknown, and those rows get padding but no
 * image.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.utils.picture.DisplayUtils;
import com.belrorel.tinyscope.utils.picture.ImageLoader;

import java.util.List;

/**
 * desc: 操作指南 RecyclerViewAdapter
 */

public class ManualRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Same list that is passed to the library; convert reads its size to detect the last row.
     */
    private List<String> data;

    private Type type = Type.Unknown;

    public ManualRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.data = data;
        // Chooses the model from the layout resource; each layout names its image view
        // differently, so the Type decides which view id convert looks up.
        switch (layoutResId) {
            case R.layout.item_rv_manual_tinyscope:
                type = Type.TinyScope;
                break;
            case R.layout.item_rv_manual_tinyscope_dwarf:
                type = Type.Dwarf;
                break;
            case R.layout.item_rv_manual_tinyscope_planet:
                type = Type.Planet;
                break;
            case R.layout.item_rv_manual_tinyscope_cam:
                type = Type.TinyScopeCAM;
                break;
            default:
                type = Type.Unknown;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 第一个条目的布局上部要往下调整一点，最后一个条目布局下部要往上调整一点
        if (helper.getAdapterPosition() == 0) {
            // First row gets 20dp top, 10dp bottom and 15dp sides. With a single item, position 0
            // is also the last, but only this branch runs, so the bottom stays at 10dp.
            helper.itemView.setPadding(DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(20), DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(10));
        } else if (helper.getAdapterPosition() == (data.size() - 1)) {
            helper.itemView.setPadding(DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(10), DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(20));
        } else {
            helper.itemView.setPadding(DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(10), DisplayUtils.dp2Px(15), DisplayUtils.dp2Px(10));
        }
        ImageView imageView = null;
        switch (type) {
            case TinyScope:
                imageView = helper.getView(R.id.iv_content_rv_manual_tinyscope);
                break;
            case Dwarf:
                imageView = helper.getView(R.id.iv_content_rv_manual_tinyscope_dwarf);
                break;
            case Planet:
                imageView = helper.getView(R.id.iv_content_rv_manual_tinyscope_planet);
                break;
            case TinyScopeCAM:
                imageView = helper.getView(R.id.iv_content_rv_manual_tinyscope_cam);
                break;
            default:
                break;
        }
        // An Unknown type has no image view to fill, so loading is skipped.
        if (imageView == null) {
            return;
        }
        // 此处加载图片 使用高度来定位进行裁剪 先按最大高度(700)裁剪, 宽度自适应
        // +------------+            +-----+
        // |            |            |     |
        // |            |            |     |
        // |            |            |     |
        // +------------+      ==>   |     |
        // |            |            |     |
        // |            |            |     |
        // |            |            |     |
        // +------------+            +-----+
        ImageLoader.loadManualPic(helper.itemView.getContext(), item + "?x-oss-process=image/resize,h_700", imageView);
    }


    /**
     * 指南 URL 与 TinyScope机型 对应 枚举类型
     */
    private enum Type {
        Unknown,
        TinyScope,
        TinyScopeCAM,
        Dwarf,
        Planet
    }

}
