package com.belrorel.tinyscope.mvp.base;

import com.belrorel.tinyscope.camera.view.excam.base.ExCamLayout;

/**
 * Extends BaseView with the bound ExCamLayout, page-change notification and the current
 * orientation.
 */
public interface BaseExCamView extends BaseView {
    /**
     * 绑定ExCamLayout
     * @return
     */
    ExCamLayout onBindExCamLayout();

    /**
     * 通知activity前台切换了页面
     * @param pageAction
     */
    void onProcessPageAction(ExCamLayout.PageAction pageAction);

    /**
     * return current orientation is landscape or portrait
     * @return
     */
    boolean isLandscape();
}
