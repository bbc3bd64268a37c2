/*
 * This OkHttp interceptor adds an Authorization header carrying the key from SplunkApiDelegate to
 * each request, then continues the chain with the altered request.
 */
package com.pelsaza.android.network.splunk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class SplunkRequestInterceptor implements Interceptor {

    public SplunkApiDelegate apiDelegate;

    public SplunkRequestInterceptor(SplunkApiDelegate apiDelegate) {
        this.apiDelegate = apiDelegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cast throws ClassCastException if OkHttp passes any other Chain type.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request()
            .newBuilder()
            .addHeader("Authorization", apiDelegate.getApiKey())
            .build();
        return realChain.proceed(request);
    }

}
