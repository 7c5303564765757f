/*
 * Shows each tag string unchanged in one text view per row, with no click handling of its own.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class TweetTagRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TweetTagRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content_rv_tweet_tag, item);
    }
}
