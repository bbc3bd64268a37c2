package com.pelsaza.android.network

import callfactory.LazyCallFactory
import com.pelsaza.android.network.retrofit.`AnnotatedConverters$AnnotatedConverterFactory`
import com.pelsaza.android.network.retrofit.Moshi
import dagger.Lazy
import dagger.Module
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The HTTP clients and Retrofit instances of the API. Every Retrofit gets its client through a
 * LazyCallFactory, so no client is built before the first call.
 */
@Module
object Retrofit2Module {

    /** Timeout of the regular clients, in seconds. */
    const val DEFAULT_TIMEOUT_SECONDS = 30L

    /** Timeout of the short-timeout client, in seconds. */
    const val SHORT_TIMEOUT_SECONDS = 10L

    /**
     * Retrofit adds "/" where the base URL lacks it, since the endpoints' paths are relative
     * ("users", "clients/{clientUuid}").
     */
    @JvmStatic
    fun createRetrofit(baseUrl: String, okHttpClient: Lazy<OkHttpClient>, moshi: com.squareup.moshi.Moshi): Retrofit {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .callFactory(LazyCallFactory(okHttpClient, 0))
            // Plain strings and primitives go to the scalars converter before Gson.
            .addConverterFactory(ScalarsConverterFactory.create())
            // Calls marked @Moshi go to Moshi (on the app's Moshi), the rest to Gson.
            .addConverterFactory(`AnnotatedConverters$AnnotatedConverterFactory`(mapOf(Moshi::class.java to MoshiConverterFactory.create(moshi))))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * A client with the Tile request headers, the error handler and header logging.
     */
    @JvmStatic
    fun createOkHttpClient(
        tileRequestInterceptor: Interceptor,
        networkErrorHandler: Interceptor,
        timeoutSeconds: Long
    ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor(DefaultHttpLogger())
        loggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS
        return OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(tileRequestInterceptor)
            .addInterceptor(networkErrorHandler)
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
