/*
 * Shows tag items as text chips whose look reflects each item's selected flag. It also carries an
 * isCustom flag, which callers set at construction or later and read back; convert itself does not
 * consult it.
 */
package com.belrorel.tinyscope.adapter.recycler;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.models.TagItem;

import java.util.List;

public class TagItemRvAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {

    private boolean isCustom;

    public TagItemRvAdapter(int layoutResId, @Nullable List<TagItem> data, boolean isCustom) {
        super(layoutResId, data);
        this.isCustom = isCustom;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagItem item) {
        TextView textView = helper.getView(R.id.tv_tag_rv_tag_item);
        textView.setText(item.getTag());
        // Both branches set the background and text color, so a recycled chip never keeps the
        // other state's style. Selected chips use white text on the selected background;
        // unselected chips use the primary color.
        if (item.isSelected()) {
            textView.setBackgroundResource(R.drawable.ic_bg_tag_selected);
            textView.setTextColor(IApp.getResColor(R.color.colorWhite));
        } else {
            textView.setBackgroundResource(R.drawable.ic_bg_tag_unselected);
            textView.setTextColor(IApp.getResColor(R.color.colorPrimary));
        }
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
