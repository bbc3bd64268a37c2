package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideRetrofitFactory {

    companion object {

        /**
         * The main API Retrofit: base URL is the API base plus "/api/v1".
         */
        @JvmStatic
        fun provideRetrofit(okHttpClient: Lazy<OkHttpClient>, endpoints: ApiEndpoints, moshi: com.squareup.moshi.Moshi): retrofit2.Retrofit {
            return Retrofit2Module.createRetrofit(endpoints.apiV1Url, okHttpClient, moshi)
        }

    }
}
