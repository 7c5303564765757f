/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry here serves. */
package com.chad.library.adapter.base.entity;

/** An item whose view type picks its layout in a BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
