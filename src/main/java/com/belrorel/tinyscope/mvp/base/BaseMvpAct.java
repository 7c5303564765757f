/*
 * Adds a first-load page state machine and optional network watching to BaseActivity. init runs
 * initView, then prepareFirstLoading, then initData unless a bound loading view already shows the
 * offline page. While isFirstLoading is set, network callbacks and firstLoadingComplete call
 * changeXPage, which stores the state in currentXPage and shows the matching XLoadingView page; a
 * successful non-empty load clears the flag and ends that handling. The network receiver lives
 * from onCreate to onDestroy, and the observer only from onResume to onPause.
 */
package com.belrorel.tinyscope.mvp.base;

import android.os.Bundle;

import com.belrorel.tinyscope.base.BaseActivity;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.ui.view.loadingview.XPage;
import com.belrorel.tinyscope.utils.network.NetStateChangeObserver;
import com.belrorel.tinyscope.utils.network.NetStateChangeReceiver;
import com.belrorel.tinyscope.utils.network.NetworkType;
import com.belrorel.tinyscope.utils.network.NetworkUtil;

/**
 * description: MVP base activity
 * <p>提供以下功能</p>
 * <li>-.绑定XLoadingView</li>
 * <li>-.自动注册网络监听</li>
 */
public abstract class BaseMvpAct extends BaseActivity implements NetStateChangeObserver {

    /**
     * 是否第一次载入页面
     */
    private boolean isFirstLoading;

    /**
     * 页面管理器
     */
    private XLoadingView xLoadingView;

    /**
     * 当前页面状态
     */
    private XPage currentXPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each register and unregister pair is gated by a separate isObserveNetwork call, so
        // subclasses must return the same answer every time or a registration is left behind.
        if (isObserveNetwork()) {
            //注册全局广播
            NetStateChangeReceiver.registerReceiver(this);
        }
    }

    @Override
    protected void init() {
        initView();
        prepareFirstLoading();
        // Without a loading view, prepareFirstLoading leaves currentXPage at LOADING or CONTENT,
        // so this check fails and initData runs.
        if (xLoadingView != null && currentXPage == XPage.DISCONNECT) {
            showMessage("You are offline.");
        } else {
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isObserveNetwork()) {
            //注册网络监听观察者
            NetStateChangeReceiver.registerObserver(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isObserveNetwork()) {
            //注销网络监听观察者
            NetStateChangeReceiver.unRegisterObserver(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (isObserveNetwork()) {
            //注销广播
            NetStateChangeReceiver.unRegisterReceiver(this);
        }
        super.onDestroy();
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        // A connect event is checked with a ping, and the ping result rather than the event is
        // passed on as availability.
        NetworkUtil.ping(this, result -> {
            onNetworkChange(result, networkType);
        });
    }

    @Override
    public void onNetDisconnected() {
        // The page is switched here, and false still goes through onNetworkChange afterwards so
        // subclasses overriding it hear of the loss.
        if (isFirstLoading) {
            changeXPage(XPage.DISCONNECT);
        }
        onNetworkChange(false, NetworkType.NETWORK_NO);
    }

    /**
     * 添加第一次载入页面管理器
     */
    private void prepareFirstLoading() {
        isFirstLoading = true;
        // This default, chosen by IApp.isRelease(), survives only when no loading view is found;
        // with one, the branch below replaces it.
        if (IApp.isRelease()) {
            currentXPage = XPage.LOADING;
        } else {
            currentXPage = XPage.CONTENT;
        }
        // Zero means no loading view; a nonzero id absent from the layout makes findViewById
        // return null, with the same effect.
        if (bindLoadingView() != 0) {
            xLoadingView = findViewById(bindLoadingView());
        }
        if (xLoadingView != null) {
            if (getNetworkType() != NetworkType.NETWORK_NO) {
                changeXPage(XPage.LOADING);
            } else {
                changeXPage(XPage.DISCONNECT);
            }
        }
    }

    /**
     * 第一次页面加载完成
     *
     * @param success
     * @param listNull
     */
    protected void firstLoadingComplete(boolean success, boolean listNull) {
        if (isFirstLoading) {
            if (xLoadingView != null) {
                // Example: success=true with listNull=false shows CONTENT and clears
                // isFirstLoading, after which network changes no longer switch pages. EMPTY, ERROR
                // and DISCONNECT leave the flag set, so a later reconnect still reruns initData.
                // With no loading view nothing changes here, so the flag stays true.
                if (success) {
                    if (listNull) {
                        changeXPage(XPage.EMPTY);
                    } else {
                        isFirstLoading = false;
                        changeXPage(XPage.CONTENT);
                    }
                } else {
                    if (getNetworkType() != NetworkType.NETWORK_NO) {
                        changeXPage(XPage.ERROR);
                    } else {
                        changeXPage(XPage.DISCONNECT);
                    }
                }
            }
        }
    }

    /**
     * 获取当前网络类型
     *
     * @return
     */
    protected NetworkType getNetworkType() {
        return NetworkUtil.getNetworkType(this);
    }

    /**
     * 获取当前页面状态
     *
     * @return
     */
    protected XPage getCurrentXPage() {
        return currentXPage;
    }

    /**
     * 切换视图状态
     *
     * @param currentXPage
     */
    protected void changeXPage(XPage currentXPage) {
        // The field is written even with no loading view bound, so init's offline check and
        // getCurrentXPage still see the state; a value outside these five cases only updates the
        // field.
        this.currentXPage = currentXPage;
        if (xLoadingView != null) {
            switch (currentXPage) {
                case CONTENT:
                    xLoadingView.showContent();
                    break;
                case LOADING:
                    xLoadingView.showLoading();
                    break;
                case ERROR:
                    xLoadingView.showError();
                    break;
                case DISCONNECT:
                    xLoadingView.showNoNetwork();
                    break;
                case EMPTY:
                    xLoadingView.showEmpty();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 网络监听
     *
     * @param isAvailable
     * @param networkType
     */
    protected void onNetworkChange(boolean isAvailable, NetworkType networkType) {
        if (isFirstLoading) {
            if (isAvailable) {
                // The initData retry needs a bound loading view; without one an available network
                // does nothing here, while a lost one still sets DISCONNECT.
                if (xLoadingView != null) {
                    changeXPage(XPage.LOADING);
                    initData();
                }
            } else {
                changeXPage(XPage.DISCONNECT);
            }
        }
    }

    /**
     * 是否注册网络监听
     *
     * @return
     */
    protected abstract boolean isObserveNetwork();

    /**
     * 绑定页面管理器
     *
     * @return 页面管理器id
     */
    protected int bindLoadingView() {
        return 0;
    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 依赖注入
     */
    @Override
    protected abstract void initInject();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
