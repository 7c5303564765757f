package com.belrorel.tinyscope.net;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the requests meant for the backend's hosts (ApiService.BASE_URL and the vendor base) to the address in the
 * system property "tinyscope.backend" (e.g. http://127.0.0.1:8080), read on every request. Unset, they go to the
 * host the code names.
 */
public class BackendHostInterceptor implements Interceptor {
    private static final List<String> HOSTS = Arrays.asList(HttpUrl.get(ApiService.BASE_URL).host(), "api.vendor.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = HttpUrl.parse(System.getProperty("tinyscope.backend", ""));
        if (target == null || !HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
