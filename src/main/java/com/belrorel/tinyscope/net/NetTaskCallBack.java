package com.belrorel.tinyscope.net;

/**
 * A non-null throwable in onDone marks the request as failed.
 */
public interface NetTaskCallBack {

    /**
     * 网络请求准备方法
     */
    void onPre();

    /**
     * 网络请求完成后执行的方法
     *
     * @param result 网络请求返回的实体
     * @param t      网络请求异常时
     */
    void onDone(Object result, Throwable t);

}
