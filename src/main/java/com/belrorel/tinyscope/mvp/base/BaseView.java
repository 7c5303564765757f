package com.belrorel.tinyscope.mvp.base;

import android.content.Context;
import android.view.View;

/**
 * <li>Base View 抽取视图公共方法</li>
 */
public interface BaseView {

    /**
     * 获取实例化后的View
     *
     * @param id
     * @param <T>
     * @return
     */
    <T extends View> T getViewById(int id);


    /**
     * 在等待框中显示Toast
     *
     * @param msg 消息
     */
    void showLoading(String msg);

    /**
     * 关闭等待框
     */
    void dismissLoading();

    /**
     * 弹出一个Toast展示
     *
     * @param msg 消息
     */
    void showMessage(String msg);

    /**
     * 错误处理
     *
     * @param e
     * @param isNetError
     * @param isViewVisiable
     */
    void onError(Exception e, boolean isNetError, boolean isViewVisiable);

    /**
     * 获取上下文信息
     *
     * @return
     */
    Context getContext();
}
