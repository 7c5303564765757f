/*
 * Shows a list of tag strings, one per row. For each bound row, convert writes the string into the
 * row's tag text view and changes nothing else about the row.
 */
package com.belrorel.tinyscope.adapter.recycler;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class SelectionWorkTagRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SelectionWorkTagRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag_rv_tag_selection_work, item);
    }


}
