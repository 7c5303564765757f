package com.belrorel.tinyscope.mvp.act.communitySearchResultAct;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区搜索结果页面
 */
public interface CommunitySearchResultActContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * Saves a new keyword in the community search history.
         */
        void addSearchHistory(String keyword);
    }

    /**
     * The All / Selection / Following tabs. A group is matched by the position it was built with.
     */
    class ItemGroupList {
        private List<ItemGroup> itemGroupList = new ArrayList<>();

        public void add(ItemGroup itemGroup) {
            itemGroupList.add(itemGroup);
        }

        /**
         * Selects the groups with this position and clears all others.
         */
        public void select(int position) {
            for (ItemGroup itemGroup : itemGroupList) {
                itemGroup.setSelected(itemGroup.position == position);
            }
        }

        /**
         * The state of the first group with this position, false when there is none.
         */
        public boolean isSelected(int position) {
            for (ItemGroup itemGroup : itemGroupList) {
                if (itemGroup.position == position) {
                    return itemGroup.isSelected;
                }
            }
            return false;
        }
    }

    class ItemGroup {
        private int position;
        private TextView pageTitle;
        private ImageView underline;
        private boolean isSelected = false;

        public ItemGroup(int position, TextView pageTitle, ImageView underline) {
            this.position = position;
            this.pageTitle = pageTitle;
            this.underline = underline;
        }

        /**
         * Selected: 18sp bold title and a visible underline; otherwise 15sp regular and the
         * underline INVISIBLE, so the title does not shift.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
            pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 18 : 15);
            pageTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            underline.setVisibility(selected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
}
