/*
 * Base for fragments hosted by BaseFragmentActivity. onCreateView inflates the subclass layout,
 * registers on EventBus and runs injection. onViewCreated then binds views, routes arguments to
 * initDataFromArguments or doWhenEmptyArguments, and calls init. onDestroyView unbinds and
 * unregisters, so bus events reach the fragment only while its view exists.
 */
package com.belrorel.tinyscope.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment的基类
 *
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onAttach and cleared in onDetach. showMessage and showLoading pass it on, so calling
     * them after detach hands them null.
     */
    public BaseFragmentActivity activity;//宿主Activity
    protected View parentView;//主布局
    private Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        parentView = inflater.inflate(bindLayoutId(), container, false);
        EventBus.getDefault().register(this);
        // Unlike in the activities, injection here runs after inflation but before views are
        // bound.
        initInject();
        return parentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here and unbound in onDestroyView, so each binding matches one creation
        // of the fragment's view.
        binder = ButterKnife.bind(this, view);//绑定布局
        attachArguments();//绑定传递数据
        init();//特定页面的初始化

    }

    /**
     * 子类需要提供的布局id
     *
     * @return the layout id
     */
    protected abstract int bindLayoutId();

    /**
     * 子类的特定页面初始化，在这里实现来让父类统一管理
     */
    protected abstract void init();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();//取消绑定布局
        EventBus.getDefault().unregister(this);//取消事件总线的注册
    }

    /*
    --------------------------------------获取数据---------------------------------------------------
    */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseFragmentActivity. Any other activity makes this cast throw
        // ClassCastException on attach.
        this.activity = (BaseFragmentActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;//清除引用

    }


    private void attachArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            initDataFromArguments(bundle);
        } else {
            doWhenEmptyArguments();
        }
    }

    public BaseFragmentActivity getSupportActivity() {
        // Casts the current host and returns null when the fragment is not attached.
        return (BaseFragmentActivity) super.getActivity();
    }

    /**
     * 如果子类要进行数据的取出，直接从bundle中取即可
     */
    protected void initDataFromArguments(Bundle bundle) {

    }

    /**
     * 在没有跳转数据的时候执行
     */
    protected void doWhenEmptyArguments() {

    }


    /*
    --------------------------------------事件总线---------------------------------------------------
    */

    /**
     * 默认的事件接收
     * 子类如果不需要接受事件，就取消这个方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ComEvent msg) {

    }



    /*
    --------------------------------------简单UI操作---------------------------------------------------
    */

    @Override
    public void showMessage(String msg) {
        ToastUtils.shortShow(activity, msg);
    }

    @Override
    public void showLoading(String msg) {
        LoadingManager.getInstance().showDialog(activity, msg);
    }

    @Override
    public void dismissLoading() {
        LoadingManager.getInstance().dismissDialog();
    }


    @Override
    public void onError(Exception e, boolean isShowToast, boolean report) {
        BuglyManager.LogD(getTag(), e.getMessage());

        if (isShowToast){
            showMessage(e.getMessage());
        }

        if (report){
            //上报
            BuglyManager.postException(e);
        }
    }

    /**
     * simple logic
     * @param id viewId
     * @param <T> viewType
     * @return view
     */
    @Override
    @SuppressWarnings({"unchecked" })
    public <T extends View> T getViewById(int id) {
        // Searches only this fragment's inflated layout. Called before onCreateView sets
        // parentView, it throws NullPointerException.
        return (T) parentView.findViewById(id);

    }



    /*
    --------------------------------------依赖注入----------------------------------------
    */

    /**
     * 依赖注入
     */
    protected void initInject() {

    }
}
