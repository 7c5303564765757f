package com.belrorel.tinyscope.camera.view.excam.base;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Base of the resolution list adapters of the landscape and portrait ExCam layouts; the
 * subclasses give the item layout and draw the item.
 */
public abstract class ExCamResolutionRvAdapter extends BaseQuickAdapter<ExCamResolutionRvAdapter.ResolutionOption, BaseViewHolder> {

    public ExCamResolutionRvAdapter(int layoutResId, @Nullable List<ResolutionOption> data) {
        super(layoutResId, data);
    }

    /**
     * One resolution a camera offers, and whether it is the current one.
     */
    public static class ResolutionOption {
        private int width;
        private int height;
        private boolean isSelected = false;

        public ResolutionOption(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
