package com.pelsaza.android.network

import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideLocationRetrofitFactory {

    companion object {

        @JvmStatic
        fun provideLocationRetrofit(okHttpClient: Lazy<OkHttpClient>, endpoints: ApiEndpoints): retrofit2.Retrofit {
            // The base URL is the prefix, then the location host, then "/api/v1". No separator is
            // inserted between the prefix and the host.
            return Retrofit2Module.createRetrofit(endpoints.config.urlPrefix() + endpoints.config.locationHost() + "/api/v1", okHttpClient)
        }

    }
}
