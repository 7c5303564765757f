/*
 * Lists camera options as text rows, with a tick on the selected ones and a divider between rows.
 * Option holds each row's label and a selected flag that callers change; the adapter only reads
 * the flag on bind.
 */
package com.belrorel.tinyscope.adapter.recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrorel.tinyscope.R;

import java.util.List;

public class CameraOptionRvAdapter extends BaseQuickAdapter<CameraOptionRvAdapter.Option, BaseViewHolder> {

    private List<Option> data;

    public CameraOptionRvAdapter(int layoutResId, List<Option> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Option item) {
        helper.setText(R.id.tv_content_rv_camera_option, item.getContent());
        // setGone shows the tick for a selected option and removes it from layout otherwise.
        helper.setGone(R.id.iv_tick_rv_camera_option, item.isSelected());
        // The last row's divider is made invisible but keeps its space; with 4 options, position 3
        // hides it.
        helper.setVisible(R.id.divider_rv_camera_option, helper.getAdapterPosition() == data.size() - 1 ? false : true);
    }

    public static class Option {
        private String content;
        private boolean isSelected = false;

        public Option(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
