/*
 * Shared lifecycle scaffolding for activities. onCreate runs injection, an Android 8.0 orientation
 * workaround, layout inflation, view binding, and EventBus and ActivityManager registration, in
 * that order. It then hands intent data and initialization to subclass hooks, and onDestroy undoes
 * the registrations. The class also pins the configuration to the base context's, except for
 * uiMode. It implements BaseView by sending messages to toasts, loading state to the shared
 * LoadingManager dialog, and errors to logging with optional BuglyManager reporting.
 */
package com.belrorel.tinyscope.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrorel.tinyscope.manager.ActivityManager;
import com.belrorel.tinyscope.manager.BuglyManager;
import com.belrorel.tinyscope.manager.LoadingManager;
import com.belrorel.tinyscope.models.event.ComEvent;
import com.belrorel.tinyscope.mvp.base.BaseView;
import com.belrorel.tinyscope.utils.ChangeStatusBarUtil;
import com.belrorel.tinyscope.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * 布局的Binder
     */
    private Unbinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // initInject runs before super.onCreate and before any layout exists, so an override must
        // not touch views.
        initInject();

        // Applies only on API 26 with a translucent or floating theme, a release that rejects
        // fixed orientations for such activities. The returned result is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && BaseTool.isTranslucentOrFloating(this)) {
            boolean result = BaseTool.fixOrientation(this);
            BuglyManager.LogD("BaseActivity", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        setContentView(bindLayoutId());

        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the inflated content.
        binder = ButterKnife.bind(this);//绑定布局
        // EventBus refuses to register a class without @Subscribe methods. The base onMessageEvent
        // guarantees there is one, so subclasses need not declare their own.
        EventBus.getDefault().register(this);//注册事件总线
        ActivityManager.getInstance().addActivity(this);//向管理器注册此Activity

        if (getFullScreen()) {
            //设置为全屏
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Intent data is read before init, so fields filled in initDataFromBundle are ready when
        // the subclass initializes.
        initDataFromIntent(getIntent());//获取数据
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

    /**
     * 决定是否全屏的标志
     */
    protected abstract boolean getFullScreen();

    @Override
    protected void onResume() {
        super.onResume();
        //重新初始化状态栏
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("activity", "onDestroy");
        // Mirrors the registration in onCreate, so the bus stops holding and calling this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);//取消事件总线的注册
        binder.unbind();//取消绑定布局
        ActivityManager.getInstance().killActivity(this, false);//向管理器取消此Activity
    }

    /**
     * 语言转换
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(BaseTool.languageWork(context));
    }

    /**
     * 保持系统的语言
     */
    @Override
    public void applyOverrideConfiguration(Configuration newConfig) {
        //复制系统默认的Configuration
        if (newConfig != null) {
            int uiMode = newConfig.uiMode;//记录传入的uiMode
            // Only uiMode survives from the passed configuration. Every other field, locale
            // included, comes from the base context set up through BaseTool.languageWork.
            newConfig.setTo(getBaseContext().getResources().getConfiguration());//把系统默认的Configuration复制过来
            newConfig.uiMode = uiMode;//还原uiMode
        }
        super.applyOverrideConfiguration(newConfig);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 8.0版本下，如果是透明的主题，就不做横竖屏的动作
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && BaseTool.isTranslucentOrFloating(this)) {
            BuglyManager.LogD("BaseActivity", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        // On API 26 with a translucent or floating theme the request is dropped silently, with no
        // error and no orientation change.
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Finishing directly skips super.onBackPressed, so fragments on the back stack are not popped
     * first.
     */
    @Override
    public void onBackPressed() {
        //默认返回直接结束activity
        finish();
    }




    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        ChangeStatusBarUtil.darkMode(this);
    }


    /*
    --------------------------------------获取数据---------------------------------------------------
    */

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 尝试在Intent中取出数据，如果不为空就去实现在initDataFromBundle方法
     * 如果子类不需要接受数据，可以不实现它的方法
     */
    protected void initDataFromIntent(Intent intent) {
        // Only a Bundle stored under the extra key "data" is passed on. Other extras are left for
        // subclasses to read from getIntent().
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            initDataFromBundle(bundle);
        } else {
            doWhenEmptyBundle();
        }
    }

    /**
     * 如果子类要进行数据的取出，直接从bundle中取即可
     */
    protected void initDataFromBundle(Bundle bundle) {

    }

    /**
     * 在没有跳转数据的时候执行
     */
    protected void doWhenEmptyBundle() {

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
        ToastUtils.shortShow(this, msg);
    }

    @Override
    public void showLoading(String msg) {
        LoadingManager.getInstance().showDialog(this, msg);
    }

    @Override
    public void dismissLoading() {
        LoadingManager.getInstance().dismissDialog();
    }

    @Override
    public void onError(Exception e, boolean isShowToast, boolean report) {
        // String.valueOf turns a null message into the text "null" for the log, while the toast
        // still receives the raw message.
        BuglyManager.LogD("Error", String.valueOf(e.getMessage()));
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
     * @param <T> View Type
     * @return View
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends View> T getViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (T) findViewById(id);
    }


    /*
    --------------------------------------依赖注入----------------------------------------
    */

    /**
     * 依赖注入
     */
    protected void initInject(){

    }
}
