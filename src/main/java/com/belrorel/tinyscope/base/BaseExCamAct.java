/*
 * Base for camera activities, typed by a BaseExCameraView subclass. onCreate performs injection,
 * the Android 8.0 orientation workaround, EventBus and ActivityManager registration, and
 * keep-screen-on. It then calls init, which picks a landscape or portrait layout from the current
 * configuration, binds views and calls onInit. The orientation chosen there is stored in
 * isLandscape, which initStatusBar reads on every resume to switch between fullscreen and
 * immersive mode.
 */
package com.belrorel.tinyscope.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.belrorel.cvgccamera.sdk.common.view.BaseExCameraView;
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
 * Activity基本类
 *
 */
public abstract class BaseExCamAct<V extends BaseExCameraView> extends AppCompatActivity implements BaseView {

    /**
     * Holds the orientation seen when the layout was chosen. It stays true until init runs, and
     * init then rewrites it from the configuration.
     */
    protected boolean isLandscape = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Abstract here, so every camera activity must supply it. It runs before super.onCreate
        // and before any layout is set.
        initInject();

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && BaseTool.isTranslucentOrFloating(this)) {
            boolean result = BaseTool.fixOrientation(this);
            BuglyManager.LogD("BaseActivity", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);//注册事件总线
        ActivityManager.getInstance().addActivity(this);//加入栈管理
        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//启动后不息屏
        init(savedInstanceState);
    }

    protected void init(Bundle savedInstance) {
        // The layout is picked once per init from the current orientation. For example, a
        // landscape configuration inflates onBindLandscapeLayoutId and sets isLandscape true for
        // initStatusBar.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            isLandscape = true;
            setContentView(onBindLandscapeLayoutId());
        } else {
            //竖屏
            isLandscape = false;
            setContentView(onBindPortraitLayoutId());
        }

        // Binding follows setContentView so the annotated views exist, and onInit then runs with
        // them bound.
        ButterKnife.bind(this);//绑定布局

        onInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep calling a
        // destroyed activity.
        EventBus.getDefault().unregister(this);//取消事件总线的注册
        ActivityManager.getInstance().killActivity(this, false);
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
            // Keeps the incoming uiMode while copying all other fields, locale included, from the
            // base context.
            newConfig.setTo(getBaseContext().getResources().getConfiguration());//把系统默认的Configuration复制过来
            newConfig.uiMode = uiMode;//还原uiMode
        }
        super.applyOverrideConfiguration(newConfig);
    }

    /**
     * Orientation requests are ignored on API 26 when the theme is translucent or floating, and
     * the caller gets no error.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 8.0版本下，如果是透明的主题，就不做横竖屏的动作
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && BaseTool.isTranslucentOrFloating(this)) {
            BuglyManager.LogD("BaseActivity", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Finishes without calling super.onBackPressed, so fragment back stacks are not popped first.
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
        // Reapplied on every resume from isLandscape. Landscape hides the status bar with
        // FLAG_FULLSCREEN, and portrait hands the window to ChangeStatusBarUtil.immersive.
        if (isLandscape) {
            //横屏 全屏显示
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            //竖屏 沉浸式
            ChangeStatusBarUtil.immersive(this);
        }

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
        // A null message is logged as the text "null". When report is true, the exception goes to
        // BuglyManager.postException.
        BuglyManager.LogD("Error", String.valueOf(e.getMessage()));
        if (isShowToast) {
            showMessage(e.getMessage());
        }

        if (report) {
            //上报
            BuglyManager.postException(e);
        }
    }

    /**
     * simple logic
     *
     * @param id viewId
     * @param <T> View Type
     * @return View
     */
    @Override
    @SuppressWarnings({"unchecked"})
    public <T extends View> T getViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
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
     * -----------------------------------------需要子类实现的方法--------------------------------
     */

    /**
     * 依赖注入
     */
    protected abstract void initInject();


    /**
     * 横屏布局id
     * @return id
     */
    protected abstract int onBindLandscapeLayoutId();

    /**
     * 竖屏布局id
     * @return id
     */
    protected abstract int onBindPortraitLayoutId();

    /**
     * 自定义初始化
     */
    protected abstract void onInit();


}
