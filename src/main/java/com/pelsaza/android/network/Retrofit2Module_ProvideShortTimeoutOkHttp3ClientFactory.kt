/*
 * Builds the short-timeout OkHttpClient with the same interceptors as the main API client, but
 * with 10-second connect, read and write timeouts.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory {

    companion object {

        /**
         * The API client with 10 s timeouts.
         */
        @JvmStatic
        fun provideShortTimeoutOkHttp3Client(tileRequestInterceptor: TileRequestInterceptor, networkErrorHandler: NetworkErrorHandler): OkHttpClient {
            // Only the timeout argument differs from provideOkHttpClient.
            return Retrofit2Module.createOkHttpClient(tileRequestInterceptor, networkErrorHandler, Retrofit2Module.SHORT_TIMEOUT_SECONDS)
        }

    }
}
