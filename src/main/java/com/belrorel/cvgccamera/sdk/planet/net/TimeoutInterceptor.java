/*
 * Lets each request override OkHttp's connect, read and write timeouts through headers of the same
 * names. When a header is absent or empty, the chain's current value is kept. Values are
 * milliseconds, so CONNECT_TIMEOUT:1000 gives a one-second connect limit.
 */
package com.belrorel.cvgccamera.sdk.planet.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutInterceptor implements Interceptor {
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Starts from the client's configured timeouts, so only the headers that are present
        // change anything.
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        {
            Request request = chain.request();
            String connectValue = request.header(CONNECT_TIMEOUT);
            String readTimeoutValue = request.header(READ_TIMEOUT);
            String WriteTimeoutValue = request.header(WRITE_TIMEOUT);

            //连接超时
            if (!TextUtils.isEmpty(connectValue)) {
                // Integer.parseInt throws NumberFormatException for a non-numeric value such as
                // "5s", which fails the call.
                connectTimeout = Integer.parseInt(connectValue);
            }
            //读取超时
            if (!TextUtils.isEmpty(readTimeoutValue)) {
                readTimeout = Integer.parseInt(readTimeoutValue);
            }
            //写入超时
            if (!TextUtils.isEmpty(WriteTimeoutValue)) {
                writeTimeout = Integer.parseInt(WriteTimeoutValue);
            }
        }
        // Each withXxxTimeout call returns a new Chain, so the overrides apply only to this
        // request and leave the shared client unchanged.
        return chain
                .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .proceed(chain.request());
    }
}
