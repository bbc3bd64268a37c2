/*
 * Adds app identity, app version, locale and any stored cookie to each outgoing API request, then
 * feeds the response headers back into the cookie manager. The cookie delegate is taken from the
 * manager once at construction, so cookies are read through that delegate and written through the
 * manager itself. After the call returns, the response is rebuilt with a received-time header
 * before its headers are stored, so that header is also passed to the manager.
 */
package com.pelsaza.android.network;

import android.text.TextUtils;

import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.common.AppVersionDelegate;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TileRequestInterceptor2 implements Interceptor {

    public CookieDelegate cookieDelegate;
    public ApiEndpoints apiEndpoints;

    public AppVersionDelegate appVersionDelegate;
    public final TileCookieManager cookieManager;

    public TileRequestInterceptor2(TileCookieManager cookieManager, ApiEndpoints apiEndpoints, AppVersionDelegate appVersionDelegate) {
        this.cookieManager = cookieManager;
        // Only the reference returned now is kept, so if the manager later swaps its delegate,
        // this interceptor keeps using the old one.
        cookieDelegate = cookieManager.getCookieDelegate();
        this.apiEndpoints = apiEndpoints;
        this.appVersionDelegate = appVersionDelegate;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder =  request.newBuilder();
        requestBuilder.addHeader("tile_app_id", this.apiEndpoints.getAppId());
        try {
            //this will fail if somebody is making an API Request before app is Initialized
            requestBuilder.addHeader("tile_app_version", this.appVersionDelegate.getAppVersion());
        }
        catch(NullPointerException nullPointerException){
            // A null version delegate or a null version value both surface here and are rethrown
            // unchecked with the request text, which aborts the call instead of sending it without
            // the header.
            throw new RuntimeException("Made an API Request Before App Initialized"+ request.toString());
        }
        // toLanguageTag yields a tag such as "en-US" when the default locale is English, United
        // States.
        requestBuilder.addHeader("Accept-Language", Locale.getDefault().toLanguageTag());

        String cookie = cookieDelegate.getCookie();
        TLog.i(NetworkManager.TAG, "addHeader cookie present=" + !TextUtils.isEmpty(cookie));
        if (!TextUtils.isEmpty(cookie)) {   //blindly add it if it is not null & empty - let server sort it out
            requestBuilder.addHeader("Cookie", cookie);
        }

        Response response = chain.proceed(requestBuilder.build());
        // The URL comes from the original request, which the headers added above do not change.
        HttpUrl url = chain.request().url();


        // This is the epoch-millisecond time OkHttp recorded when the response headers arrived,
        // written out as a decimal string.
        long currentTimestamp = response.receivedResponseAtMillis();
        Response.Builder newBuilder = response.newBuilder();
        newBuilder.addHeader("OkHttp-Received-Millis", Long.toString(currentTimestamp));
        response = newBuilder.build();

        Headers headers = response.headers();
        // toMultimap groups repeated header names into one list, so several Set-Cookie lines reach
        // the manager together.
        cookieManager.put(url.uri(), headers.toMultimap());

        return  response;
    }
}
