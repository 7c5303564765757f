/*
 * Shows a list of strings in a bottom dialog, writing each string into the row's content text
 * view; the caller supplies the row layout.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class BottomListDialogRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BottomListDialogRvAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content_rv_dialog_list_bottom, item);
    }
}
