package com.belrorel.cvgccamera.sdk.planet.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiChannelBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiConfigBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiEnableBean;
import com.belrorel.cvgccamera.sdk.planet.net.callback.ComNetCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Client of the head's HTTP service (the absolute URLs of ApiService). Requests run on RxJava's
 * io threads and report on the main thread.
 * <p>
 * The head's address is a setting: the system property {@value #PROP_HOST} replaces the host
 * of ApiService's URLs, and {@value #PROP_PORT_PREFIX}8091 / 8092 replace a port; unset, the
 * URLs stay as written.
 */
public class PlanetNetWork {
    private static final String TAG = "PlanetNetWork";

    public static final String DEFAULT_HOST = "192.168.8.10";
    public static final String PROP_HOST = "tinyscope.planet.host";
    public static final String PROP_PORT_PREFIX = "tinyscope.planet.port.";

    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * A move is answered when it ends; a sweep to a limit at the limit helpers' speed (400) takes
     * up to about 80 s.
     */
    private static final int DEFAULT_READ_TIMEOUT = 150;

    private static PlanetNetWork instance;
    private final ApiService service;
    private final Scheduler mainScheduler;

    private PlanetNetWork() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new HostInterceptor())
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new HttpLoggingInterceptor(message -> Log.i(TAG, message))
                        .setLevel(HttpLoggingInterceptor.Level.BASIC))
                .build();
        // Synchronous calls, so each request holds its own io thread: a move waits for its end
        // while a stop for the same head goes out beside it.
        service = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .client(client)
                .baseUrl("http://" + DEFAULT_HOST + "/")
                .build()
                .create(ApiService.class);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainScheduler = Schedulers.from(mainHandler::post);
    }

    public static synchronized PlanetNetWork getInstance() {
        if (instance == null) {
            instance = new PlanetNetWork();
        }
        return instance;
    }

    public ApiService getApiService() {
        return service;
    }

    public Scheduler getMainScheduler() {
        return mainScheduler;
    }

    /**
     * Sends the firmware file as the body; type names the part ("yuntai" = the head), fileName
     * the firmware version.
     */
    public void updateFirmware(String filePath, String type, String fileName, ComNetCallback<NUpdateFirmwareBean> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("fileName", fileName);
        subscribe(service.updateFirmware(body, params), callback);
    }

    public void loadFirmwareVersion(String type, ComNetCallback<NGetPlanetVersionBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        subscribe(service.loadPlanetVersion(params), callback);
    }

    /**
     * Password of the head's own access point.
     */
    public void modifyWifiPassword(String password, ComNetCallback<NWifiConfigBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("apPassword", password);
        subscribe(service.wifiConfig(params), callback);
    }

    /**
     * Router the head joins as a client.
     */
    public void connectRouter(String ssid, String password, ComNetCallback<NWifiConfigBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("ssid", ssid);
        params.put("password", password);
        subscribe(service.wifiConfig(params), callback);
    }

    /**
     * The reply carries the Wi-Fi names only, so an accepted request reports the value it set.
     */
    public void enableConnect(boolean enable, ComNetCallback<NWifiEnableBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("apEnable", String.valueOf(enable));
        subscribe(service.wifiConfig(params).map(bean -> new NWifiEnableBean(enable)), callback);
    }

    public void modifyWifiChannel(String channel, ComNetCallback<NWifiChannelBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel);
        subscribe(service.wifiConfig(params).map(bean -> new NWifiChannelBean(channel)), callback);
    }

    public void pitchRepair(ComNetCallback<Boolean> callback) {
        subscribe(service.pitchRepair(), callback);
    }

    private <T> void subscribe(Observable<T> observable, ComNetCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(mainScheduler)
                .subscribe(callback);
    }

    /**
     * Sends requests meant for the head's own address to the address the settings name.
     */
    private static class HostInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            HttpUrl url = chain.request().url();
            if (!DEFAULT_HOST.equals(url.host())) {
                return chain.proceed(chain.request());
            }
            HttpUrl.Builder builder = url.newBuilder().host(System.getProperty(PROP_HOST, DEFAULT_HOST));
            String port = System.getProperty(PROP_PORT_PREFIX + url.port());
            if (port != null) {
                builder.port(Integer.parseInt(port));
            }
            return chain.proceed(chain.request().newBuilder().url(builder.build()).build());
        }
    }
}
