/*
 * Declares the Retrofit HTTP calls to a device reached on two ports. Every endpoint carries an
 * absolute URL, so any base URL is ignored for these calls. Per-call limits are sent as
 * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers, which TimeoutInterceptor turns into
 * millisecond timeouts for that one request.
 */
package com.belrorel.cvgccamera.sdk.planet.net;

import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NControlResult;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NGetPlanetVersionBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NUpdateFirmwareBean;
import com.belrorel.cvgccamera.sdk.planet.net.bean.NWifiConfigBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Allows 5000 ms for each phase. The query map becomes URL query parameters, and a null key or
     * value in it makes Retrofit throw.
     */
    @GET("http://192.168.8.10:8091/")
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000"
    })
    Observable<NGetPlanetVersionBean> loadPlanetVersion(@QueryMap Map<String, String> params);

    /**
     * Has no timeout headers, so the client's default timeouts apply.
     */
    @GET("http://192.168.8.10:8092/pitch_test")
    Observable<NControlResult> pitchTest();

    @GET("http://192.168.8.10:8092/spin_test")
    Observable<NControlResult> spinTest();

    /**
     * The 1000 ms limits make this call fail fast when the device does not answer.
     */
    @GET("http://192.168.8.10:8092/pitch_repair")
    @Headers({
            "CONNECT_TIMEOUT:1000",
            "READ_TIMEOUT:1000",
            "WRITE_TIMEOUT:1000"
    })
    Observable<Boolean> pitchRepair();

    @GET("http://192.168.8.10:8092/wifi_config/")
    @Headers({
            "CONNECT_TIMEOUT:1000",
            "READ_TIMEOUT:1000",
            "WRITE_TIMEOUT:1000"
    })
    Observable<NWifiConfigBean> wifiConfig(@QueryMap Map<String, String> params);


    /**
     * Sends the RequestBody as the POST body and the params map as the query string in the same
     * request.
     */
    @POST("http://192.168.8.10:8091/")
    @Headers({
            "CONNECT_TIMEOUT:5000",
            "READ_TIMEOUT:5000",
            "WRITE_TIMEOUT:5000"
    })
    Observable<NUpdateFirmwareBean> updateFirmware(
            @Body RequestBody body,
            @QueryMap Map<String, String> params
    );


    /**
     * The three control overloads send a command in different forms: as query parameters, as a
     * prebuilt JSON RequestBody, or as an NControlBean that Retrofit's configured converter
     * serializes.
     */
    @GET("http://192.168.8.10:8092")
    Observable<NControlResult> control(@QueryMap Map<String, String> params);

    @HTTP(method = "POST", path = "http://192.168.8.10:8092", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Observable<NControlResult> control(@Body RequestBody body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("http://192.168.8.10:8092")
    Observable<NControlResult> control(@Body NControlBean body);



    /**
     * The controlExecute variants mirror control but return a Call. The caller runs it with
     * execute() for a blocking reply or with enqueue() for a callback.
     */
    @GET("http://192.168.8.10:8092")
    Call<NControlResult> controlExecute(@QueryMap Map<String, String> params);

    @HTTP(method = "POST", path = "http://192.168.8.10:8092", hasBody = true)
    @Headers({"Content-Type: application/json"})
    Call<NControlResult> controlExecute(@Body RequestBody body);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("http://192.168.8.10:8092")
    Call<NControlResult> controlExecute(@Body NControlBean body);



    @GET("http://192.168.8.10:8092")
    @Headers({
            "CONNECT_TIMEOUT:1000",
            "READ_TIMEOUT:1000",
            "WRITE_TIMEOUT:1000"
    })
    Observable<NControlResult> controlStop(@QueryMap Map<String, String> params);

    /**
     * Allows 150000 ms per phase, far above the other calls, so a reset can wait up to two and a
     * half minutes in each phase before timing out.
     */
    @GET("http://192.168.8.10:8092")
    @Headers({
            "CONNECT_TIMEOUT:150000",
            "READ_TIMEOUT:150000",
            "WRITE_TIMEOUT:150000"
    })
    Observable<NControlResult> reset(@QueryMap Map<String, String> params);
}
