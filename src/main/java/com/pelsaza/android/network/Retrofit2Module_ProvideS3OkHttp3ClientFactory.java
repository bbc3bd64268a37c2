/*
 * Builds an OkHttpClient for S3 requests that logs request and response headers and applies
 * S3RequestInterceptor2; get creates a new client on every call.
 */
package com.pelsaza.android.network;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class Retrofit2Module_ProvideS3OkHttp3ClientFactory implements Provider<OkHttpClient> {

    @Override
    public OkHttpClient get() {
        return createS3OkHttpClient();
    }

    public static OkHttpClient createS3OkHttpClient() {
        final S3RequestInterceptor2 s3RequestInterceptor = new S3RequestInterceptor2();
        final HttpLoggingInterceptor loggingInterceptor =
                new HttpLoggingInterceptor(new DefaultHttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logger records each request
        // before S3RequestInterceptor2 changes it.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(s3RequestInterceptor);
        return builder.build();
    }
}
