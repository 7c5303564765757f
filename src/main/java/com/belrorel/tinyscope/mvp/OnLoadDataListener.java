/*
 * Callback for one asynchronous load of T, with start, success, error and completion hooks.
 */
package com.belrorel.tinyscope.mvp;

public interface OnLoadDataListener<T> {
    void onLoadDataPre();   /*加载数据之前*/

    void onLoadDataSuccess(T data);   /*加载数据之后*/

    void onLoadDataError(String err);   /*加载出现错误*/

    void onLoadDataDone();  /*不管加载成功还是失败*/
}
