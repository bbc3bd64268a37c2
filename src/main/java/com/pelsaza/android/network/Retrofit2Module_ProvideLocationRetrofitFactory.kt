package com.pelsaza.android.network

import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideLocationRetrofitFactory {

    companion object {

        @JvmStatic
        fun provideLocationRetrofit(okHttpClient: Lazy<OkHttpClient>, endpoints: ApiEndpoints, moshi: com.squareup.moshi.Moshi): retrofit2.Retrofit {
            // The base URL is the location updates base, then "/api/v1".
            return Retrofit2Module.createRetrofit(endpoints.getLocationUpdatesBase() + "/api/v1", okHttpClient, moshi)
        }

    }
}
