/*
 * Declares the community fragment's empty view, presenter and model contracts, plus two helpers
 * that style a row of tab titles. An ItemGroup pairs a position with a title TextView and an
 * underline ImageView, and restyles both whenever its selected flag is set. ItemGroupList holds
 * the groups in insertion order and routes select and isSelected calls to them by position.
 */
package com.belrorel.tinyscope.mvp.fm.communityFm;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrorel.tinyscope.mvp.base.BaseModel;
import com.belrorel.tinyscope.mvp.base.BasePresenter;
import com.belrorel.tinyscope.mvp.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface CommunityFmContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter {

    }
    interface Model extends BaseModel {

    }

    class ItemGroupList {
        private List<ItemGroup> itemGroupList = new ArrayList<>();
        public void add(ItemGroup itemGroup) {
            itemGroupList.add(itemGroup);
        }
        /**
         * Visits every group and selects those whose position equals the argument while
         * deselecting the rest. For example, select(2) over groups 0, 1 and 2 highlights only the
         * third. A position that matches nothing leaves every group deselected.
         */
        public void select(int position){
            for (int i = 0; i < itemGroupList.size(); i++) {
                ItemGroup itemGroup = itemGroupList.get(i);
                itemGroup.setSelected(itemGroup.getPosition() == position);
            }
        }
        /**
         * Returns the state of the first group whose position matches, or false when no group has
         * that position.
         */
        public boolean isSelected(int position) {
            for (int i = 0; i < itemGroupList.size(); i++) {
                ItemGroup itemGroup = itemGroupList.get(i);
                if (itemGroup.getPosition() == position){
                    return itemGroup.isSelected();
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

        public int getPosition() {
            return position;
        }
        public boolean isSelected() {
            return isSelected;
        }
        /**
         * Selected titles get 18sp bold text and a visible underline, and unselected ones get 15sp
         * regular text. The underline is made INVISIBLE rather than GONE, so it keeps its layout
         * space.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
            if (isSelected){
                pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                pageTitle.setTypeface(Typeface.DEFAULT_BOLD);
                underline.setVisibility(android.view.View.VISIBLE);
            } else {
                pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                pageTitle.setTypeface(Typeface.DEFAULT);
                underline.setVisibility(android.view.View.INVISIBLE);
            }
        }
    }
}
