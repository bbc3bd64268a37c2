package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import dagger.Lazy
import okhttp3.OkHttpClient

class Retrofit2Module_ProvideS3LogRetrofitFactory {

    companion object {

        /** The host that NetworkDelegate.RequiredS3HeaderFields names by default. */
        const val S3_HOST = "incident-reports.s3.example"

        /** S3 log uploads go to that host, or where the setting com.pelsaza.android.network.s3LogBaseUrl points. */
        const val S3_LOG_BASE_URL = "https://" + S3_HOST + "/"

        /**
         * The Retrofit for log uploads to S3; its client signs nothing and sends no Tile headers.
         */
        @JvmStatic
        fun provideS3LogRetrofit(okHttpClient: Lazy<OkHttpClient>, moshi: com.squareup.moshi.Moshi): retrofit2.Retrofit {
            return Retrofit2Module.createRetrofit(System.getProperty("com.pelsaza.android.network.s3LogBaseUrl") ?: S3_LOG_BASE_URL, okHttpClient, moshi)
        }

    }
}
