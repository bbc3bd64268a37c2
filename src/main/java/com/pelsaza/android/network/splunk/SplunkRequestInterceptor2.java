/*
 * Interceptor that copies each request, adds an Authorization header, and forwards the copy down
 * the chain.
 */
package com.pelsaza.android.network.splunk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class can be used to attach SplunkApiDelegate headers to a request.
 */
public class SplunkRequestInterceptor2 implements Interceptor {

    public SplunkApiDelegate splunkApiDelegate;

    public SplunkRequestInterceptor2(SplunkApiDelegate splunkApiDelegate) {
        this.splunkApiDelegate = splunkApiDelegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder newRequest =  chain.request().newBuilder();
        // The key is read from the delegate on every request, so a change in the delegate's key
        // applies to the next call made.
        newRequest.addHeader("Authorization", splunkApiDelegate.getApiKey());
        return chain.proceed(newRequest.build());
    }
}
