/*
 * Provides the Retrofit over the short-timeout client, with the same apiV1Url base as the main and
 * async Retrofits.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideShortTimeoutRetrofitFactory {

    companion object {

        /**
         * The API Retrofit over the short-timeout client.
         */
        @JvmStatic
        fun provideShortTimeoutRetrofit(okHttpClient: Lazy<OkHttpClient>, endpoints: ApiEndpoints, moshi: com.squareup.moshi.Moshi): retrofit2.Retrofit {
            // NetworkManager hands this instance out through getAuthService.
            return Retrofit2Module.createRetrofit(endpoints.apiV1Url, okHttpClient, moshi)
        }

    }
}
