/*
 * Application subclass that publishes itself, an AppComponent and one Gson through static fields,
 * so other classes reach resources, the cache and the component without a Context.
 * attachBaseContext swaps in the language context first, and onCreate then sets instance and
 * builds the component. The resource getters dereference instance and fail if called before
 * onCreate.
 */
package com.belrorel.tinyscope.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belrorel.tinyscope.BuildConfig;
import com.belrorel.tinyscope.dagger.component.AppComponent;
import com.belrorel.tinyscope.dagger.component.DaggerAppComponent;
import com.belrorel.tinyscope.dagger.module.AppModule;
import com.belrorel.tinyscope.utils.ACache;
import com.google.gson.Gson;

/**
 * 应用入口：持有全局 Context、AppComponent 和 Gson，供各处静态取用
 */
public class IApp extends Application {

    private static IApp instance;

    private static AppComponent appComponent;

    private static final Gson gson = new Gson();

    @Override
    protected void attachBaseContext(Context base) {
        // ContextWrapper takes its base only once, so the language-wrapped context has to be given
        // here, not later.
        super.attachBaseContext(BaseTool.languageWork(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The component is built before inject is called on it, and getAppComponent returns null
        // until this line has run.
        appComponent = DaggerAppComponent.builder().appModule(new AppModule()).build();
        appComponent.inject(this);
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static ACache getACache() {
        return ACache.get(instance);
    }

    public static Gson getGson() {
        return gson;
    }

    /**
     * 分发渠道，本构建只有一个渠道
     */
    public static int getCurrentChannel() {
        return 0;
    }

    public static boolean isRelease() {
        // Compares against the build type's name, so any other type, such as "staging", counts as
        // not release.
        return "release".equals(BuildConfig.BUILD_TYPE);
    }

    public static String getResString(int id) {
        return instance.getString(id);
    }

    public static int getResColor(int id) {
        return ContextCompat.getColor(instance, id);
    }

    public static Drawable getResDrawable(int id) {
        return ContextCompat.getDrawable(instance, id);
    }

    public static int getStatusBarHeight() {
        // Looks up the framework dimen by name at run time; when the platform has none,
        // getIdentifier returns 0 and the height is reported as 0.
        int id = instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? instance.getResources().getDimensionPixelSize(id) : 0;
    }
}
