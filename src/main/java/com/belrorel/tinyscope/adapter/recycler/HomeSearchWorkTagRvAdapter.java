/*
 * Shows each tag string of a search result as one text cell inside the result's horizontal tag
 * list.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class HomeSearchWorkTagRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeSearchWorkTagRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as given, with no trimming, so spaces around a comma in the source
        // tag string stay visible.
        helper.setText(R.id.tv_tag_rv_tag_home_search_community, item);
    }
}
