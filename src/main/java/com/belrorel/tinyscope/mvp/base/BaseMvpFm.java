/*
 * Gives fragments the same first-load page handling and network watching as the activity bases, on
 * top of BaseFragment. init runs initView, prepareFirstLoading and then initData, and skips
 * initData only when a bound loading view starts offline. The receiver is registered on the host
 * activity saved in onCreate and removed from that same activity in onDestroy, while the fragment
 * itself is the observer between onResume and onPause. Network callbacks and firstLoadingComplete
 * switch pages through changeXPage only while isFirstLoading holds, and a successful non-empty
 * load ends that.
 */
package com.belrorel.tinyscope.mvp.base;

import android.app.Activity;
import android.os.Bundle;

import com.belrorel.tinyscope.base.BaseFragment;
import com.belrorel.tinyscope.base.IApp;
import com.belrorel.tinyscope.ui.view.loadingview.XLoadingView;
import com.belrorel.tinyscope.ui.view.loadingview.XPage;
import com.belrorel.tinyscope.utils.network.NetStateChangeObserver;
import com.belrorel.tinyscope.utils.network.NetStateChangeReceiver;
import com.belrorel.tinyscope.utils.network.NetworkType;
import com.belrorel.tinyscope.utils.network.NetworkUtil;

/**
 * description: MVP base fragment
 * <p>提供以下功能</p>
 * <li>-.绑定XLoadingView</li>
 * <li>-.自动注册网络监听</li>
 */
public abstract class BaseMvpFm extends BaseFragment implements NetStateChangeObserver {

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

    /**
     * parent activity
     */
    private Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in a field so onDestroy unregisters the receiver from the same activity it was
        // registered on.
        activity = getSupportActivity();

        // isObserveNetwork is asked again in onResume, onPause and onDestroy, so its answer must
        // not change or a receiver or observer stays registered.
        if (isObserveNetwork()) {
            //注册全局广播
            NetStateChangeReceiver.registerReceiver(activity);
        }
    }

    @Override
    protected void init() {
        initView();
        prepareFirstLoading();
        // A missing loading view leaves currentXPage at LOADING or CONTENT, so the offline branch
        // can only fire when one is bound.
        if (xLoadingView != null && currentXPage == XPage.DISCONNECT) {
            showMessage("You are offline.");
        } else {
            initData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isObserveNetwork()) {
            //注册网络监听观察者
            NetStateChangeReceiver.registerObserver(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isObserveNetwork()) {
            //注销网络监听观察者
            NetStateChangeReceiver.unRegisterObserver(this);
        }
    }

    @Override
    public void onDestroy() {
        if (isObserveNetwork()) {
            //注销广播
            NetStateChangeReceiver.unRegisterReceiver(activity);
        }
        super.onDestroy();
    }

    @Override
    public void onNetConnected(NetworkType networkType) {
        // The ping decides availability; its callback result, not the connect event itself, goes
        // to onNetworkChange.
        NetworkUtil.ping(getActivity(), result -> {
            onNetworkChange(result, networkType);
        });
    }

    @Override
    public void onNetDisconnected() {
        // onNetworkChange(false) is still called afterwards so an override in a subclass sees the
        // disconnect too.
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
        // This value is kept only when no loading view is found; otherwise the network check below
        // overwrites it.
        if (IApp.isRelease()) {
            currentXPage = XPage.LOADING;
        } else {
            currentXPage = XPage.CONTENT;
        }
        if (bindLoadingView() != 0) {
            // The id is looked up inside the inherited parentView, so the loading view has to
            // belong to this fragment's layout; a missing id leaves xLoadingView null.
            xLoadingView = parentView.findViewById(bindLoadingView());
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
            // With no loading view bound this whole method does nothing, so isFirstLoading stays
            // true.
            if (xLoadingView != null) {
                // Only a successful, non-empty load clears isFirstLoading; EMPTY, ERROR and
                // DISCONNECT keep it set so a reconnect can rerun initData. Example: success=false
                // while getNetworkType reports NETWORK_NO shows DISCONNECT.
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
        return NetworkUtil.getNetworkType(getContext());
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
        // Stored before the null check, so the state is tracked even without a loading view; other
        // XPage values only update the field.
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
                // Reloading needs a bound loading view; without one, regained network does
                // nothing, while lost network still records DISCONNECT.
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
        // Zero disables the loading view; subclasses return a view id from their layout to get the
        // loading, empty, error and offline pages.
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
