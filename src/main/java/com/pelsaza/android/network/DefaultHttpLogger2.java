/*
 * Implements the OkHttp logging callback with an empty body, so any logging interceptor configured
 * with it produces no output.
 */
package com.pelsaza.android.network;

import okhttp3.logging.HttpLoggingInterceptor;

public class DefaultHttpLogger2 implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // Discards all log messages.
    }
}
