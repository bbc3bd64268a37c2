package com.pelsaza.android.network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Lets an HttpLoggingInterceptor be built while producing no output.
 */
class DefaultHttpLogger : HttpLoggingInterceptor.Logger {
    // HTTP log output is discarded
    override fun log(message: String) {
    }
}
