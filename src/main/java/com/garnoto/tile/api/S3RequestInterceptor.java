/*
 * Marks each request made through this interceptor as binary/octet-stream content.
 */
package com.garnoto.tile.api;

import retrofit.RequestInterceptor;

public class S3RequestInterceptor implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Content-Type", "binary/octet-stream");
    }
}
