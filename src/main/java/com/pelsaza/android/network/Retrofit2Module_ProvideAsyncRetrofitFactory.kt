package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideAsyncRetrofitFactory {

    companion object {

        /**
         * The Retrofit whose calls are enqueued (async); same base URL as the main one.
         */
        @JvmStatic
        fun provideAsyncRetrofit(okHttpClient: Lazy<OkHttpClient>, endpoints: ApiEndpoints, moshi: com.squareup.moshi.Moshi): retrofit2.Retrofit {
            return Retrofit2Module.createRetrofit(endpoints.apiV1Url, okHttpClient, moshi)
        }

    }
}
