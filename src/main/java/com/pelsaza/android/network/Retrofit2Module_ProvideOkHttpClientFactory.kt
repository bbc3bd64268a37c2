/*
 * Builds the main API OkHttpClient by handing the shared interceptors and the default timeout to
 * Retrofit2Module.createOkHttpClient.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideOkHttpClientFactory {

    companion object {

        /**
         * The API client: Tile headers, error handler, 30 s timeouts.
         */
        @JvmStatic
        fun provideOkHttpClient(tileRequestInterceptor: TileRequestInterceptor, networkErrorHandler: NetworkErrorHandler): OkHttpClient {
            // Interceptors run in the order Tile headers, error handling, then header logging;
            // connect, read and write timeouts are 30 seconds.
            return Retrofit2Module.createOkHttpClient(tileRequestInterceptor, networkErrorHandler, Retrofit2Module.DEFAULT_TIMEOUT_SECONDS)
        }

    }
}
