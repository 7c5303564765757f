package com.belrorel.tinyscope.utils.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes and tells the registered observers about connect/disconnect.
 * Screens register it at run time; one receiver on the application context serves them all, and
 * it is removed when the last screen unregisters.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();
    /**
     * Application the receiver is registered with, and how many screens asked for it there.
     */
    private static Context registeredApp;
    private static int registerCount = 0;

    private final List<NetStateChangeObserver> observers = new ArrayList<>();

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkType type = NetworkUtil.getNetworkType(context);
        // 复制一份，观察者在回调里注销时不影响遍历
        for (NetStateChangeObserver observer : new ArrayList<>(observers)) {
            if (type == NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void registerReceiver(Context context) {
        Context app = context.getApplicationContext();
        if (app != registeredApp) {
            // 第一次注册（或进程里换了一个 Application）：重新开始计数
            registeredApp = app;
            registerCount = 0;
            INSTANCE.observers.clear();
            app.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        registerCount++;
    }

    public static void unRegisterReceiver(Context context) {
        if (context.getApplicationContext() == registeredApp && --registerCount == 0) {
            registeredApp.unregisterReceiver(INSTANCE);
            registeredApp = null;
        }
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (!INSTANCE.observers.contains(observer)) {
            INSTANCE.observers.add(observer);
        }
    }

    public static void unRegisterObserver(NetStateChangeObserver observer) {
        INSTANCE.observers.remove(observer);
    }
}
