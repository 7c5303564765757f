/*
 * Names the five page states a loading view can switch between.
 */
package com.belrorel.tinyscope.ui.view.loadingview;

public enum XPage {

    /**
     * 内容页
     */
    CONTENT,

    /**
     * 加载中页
     */
    LOADING,

    /**
     * 加载失败页
     */
    ERROR,

    /**
     * 空数据页
     */
    EMPTY,

    /**
     * 无网络页面
     */
    DISCONNECT
}
