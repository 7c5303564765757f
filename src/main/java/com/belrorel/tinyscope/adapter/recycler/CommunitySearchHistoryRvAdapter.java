/*
 * Shows each past search string as one text row. The caller supplies the row layout.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class CommunitySearchHistoryRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CommunitySearchHistoryRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown exactly as stored, with no trimming or formatting.
        helper.setText(R.id.tv_content_rv_search_history_community, item);
    }
}
