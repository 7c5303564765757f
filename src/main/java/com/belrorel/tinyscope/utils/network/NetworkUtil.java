package com.belrorel.tinyscope.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belrorel.tinyscope.net.ApiService;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import okhttp3.HttpUrl;

/**
 * Network state: the active network's type, whether mobile data is switched on, and a ping of the
 * backend.
 */
public class NetworkUtil {
    /**
     * The backend's address setting (as BackendHostInterceptor reads it); the ping tries that server,
     * by default the backend the code names.
     */
    private static final String BACKEND_PROPERTY = "tinyscope.backend";
    private static final int PING_TIMEOUT_MS = 3000;

    public interface OnPingListener {
        void onResult(boolean available);
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            default:
                return NetworkType.NETWORK_OTHER;
        }
    }

    /**
     * Whether the mobile data switch is on, whatever network is in use now.
     */
    public static boolean getMobileDataOpenState(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
        }
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) == 1;
    }

    /**
     * Tries a connection to the backend on a worker thread and answers on the main thread.
     * Without an active network the answer is false at once.
     */
    public static void ping(Context context, OnPingListener listener) {
        if (getNetworkType(context) == NetworkType.NETWORK_NO) {
            listener.onResult(false);
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUrl url = HttpUrl.get(System.getProperty(BACKEND_PROPERTY, ApiService.BASE_URL));
        new Thread(() -> {
            boolean available;
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(url.host(), url.port()), PING_TIMEOUT_MS);
                available = true;
            } catch (IOException e) {
                available = false;
            }
            boolean result = available;
            mainHandler.post(() -> listener.onResult(result));
        }).start();
    }
}
