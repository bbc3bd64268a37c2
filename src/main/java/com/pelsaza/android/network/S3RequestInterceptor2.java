/*
 * OkHttp interceptor that copies each outgoing request, adds one header, and hands the copy down
 * the chain, returning the downstream response as is.
 */
package com.pelsaza.android.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class sets a binary Content-Type header on every request.
 */
public class S3RequestInterceptor2  implements Interceptor {

    public S3RequestInterceptor2() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder =  chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already has a Content-Type
        // ends up carrying two values.
        requestBuilder.addHeader("Content-Type", "binary/octet-stream");
        return chain.proceed(requestBuilder.build());
    }
}
