/*
 * Keeps the app's activities in one static Stack in the order they were added, so the last element
 * is the one treated as the top. Activities are expected to register through addActivity. Each
 * kill method both removes entries from the stack and calls finish on them, except killActivity
 * with isNeedFinish false, which only removes. getInstance creates the manager lazily, and the
 * constructor replaces the static stack with a new one.
 */
package com.belrorel.tinyscope.manager;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;

import com.belrorel.tinyscope.ui.activity.MainAct;

import java.util.List;
import java.util.Stack;

/**
 * activity统一管理
 */
public class ActivityManager {
    /**
     * Static, so every caller shares one stack; the last element is the most recently added
     * activity.
     */
    private static Stack<Activity> mActivityStack;
    private static ActivityManager mAppManager;
    private ActivityManager() {
        mActivityStack = new Stack<>();
    }
    /**
     * 单一实例
     */
    public static ActivityManager getInstance() {
        if (mAppManager == null) {
            mAppManager = new ActivityManager();
        }
        return mAppManager;
    }

    /**
     * 添加activity
     */
    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // Vector.lastElement throws NoSuchElementException when the stack is empty, and
        // killTopActivity and killAllActivityUntil inherit this.
        return mActivityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void killTopActivity() {
        Activity activity = mActivityStack.lastElement();
        killActivity(activity);
    }

    /**
     * 结束指定的Activity(重载)
     */
    public void killActivity(Activity activity) {
        killActivity(activity, true);
    }
    /**
     * 结束指定的Activity(重载)
     */
    public void killActivity(Activity activity, boolean isNeedFinish) {
        // Null is ignored; with isNeedFinish false the activity only leaves the stack and keeps
        // running.
        if (activity != null) {
            mActivityStack.remove(activity);
            if(isNeedFinish){//是否需要调用该activity的finish方法，默认为是
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void killActivity(Class<?> cls) {
        // Matches are collected first and removed after the loop, because removing while iterating
        // the stack would throw ConcurrentModificationException; only the exact class matches, not
        // subclasses.
        Stack<Activity> needFinishActivity = new Stack<>();
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                needFinishActivity.add(activity);
            }
        }
        for (Activity activity : needFinishActivity) {
            activity.finish();
        }
        mActivityStack.removeAll(needFinishActivity);
    }

    /**
     * 结束所有Activity
     */
    public void killAllActivity() {
        // Finishes from oldest to newest, skips null entries, then empties the stack.
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            if (mActivityStack.get(i) != null) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * 是否包含某个activity
     */
    public boolean contains(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 关闭activity直到传入的某class（最多关闭到MainAct）
     */
    public void killAllActivityUntil(Class<?> cls) {
        // Pops from the top until MainAct or cls is on top; e.g. with stack [MainAct, A, B, C] and
        // cls A, it finishes C and B and stops with A on top.
        while (!getTopActivity().getClass().equals(MainAct.class)) {
            Activity activity = getTopActivity();
            if (!activity.getClass().equals(cls)) {
                mActivityStack.remove(activity);
                activity.finish();
            } else {
                break;
            }
        }
}

    /**
     * 关闭除了指定activity以外的全部activity（重载）
     */
    public void killAllActivityBut(Class<?> cls) {
        // Keeps every instance of cls and finishes all other activities.
        Stack<Activity> needFinishActivity = new Stack<>();
        for (Activity activity : mActivityStack) {
            if (!activity.getClass().equals(cls)) {
                needFinishActivity.add(activity);
            }
        }
        for (Activity activity : needFinishActivity) {
            activity.finish();
        }
        mActivityStack.removeAll(needFinishActivity);
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        // Finishes the tracked activities before ending the process; any exception is swallowed,
        // so System.exit may be skipped.
        try {
            killAllActivity();
            android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }
    }

    /**
     * 检测某Activity是否在前台
     */
    public static boolean isActivityRunning(Context context,String className) {
        boolean isRunning = false;
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top task and compares its top activity's full class name with
        // className.
        List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && tasks.size() > 0) {
            ComponentName cpn = tasks.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * 获取存活activity数量
     */
    public int getAllActivitySize() {
        return mActivityStack.size();
    }

    /**
     * 重建所有activity（除去当前activity）
     */
    public void recreateAllOtherActivity(Activity currentAct, Callback callback) {
        // Recreates every tracked activity except currentAct; onComplete runs once every recreate
        // call in the loop has returned.
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            if (mActivityStack.get(i) != null && mActivityStack.get(i) != currentAct) {
                mActivityStack.get(i).recreate();
            }
        }
        callback.onComplete();
    }

    /**
     * 回调
     */
    public interface Callback{
        void onComplete();
    }
}
