/*
 * Creates Retrofit service implementations that share one base URL, Gson setup and OkHttp
 * configuration. The first createService call resolves both lazy builders. Retrofit gets baseUrl,
 * scalar and Gson converters and an RxJava2 adapter. OkHttp gets a body-level logging interceptor
 * whose output is dropped.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Provides a HTTP client for Retrofit service requests.
 */
class ApiClient() {

    companion object {
        /**
         * Read on first access, and its fallback differs from the one baseUrl uses.
         */
        val defaultBasePath: String by lazy {
            System.getProperties().getProperty(
                "com.pelsaza.lib.swagger.address.doctor.baseUrl",
                "https://virtserver.swaggerhub.com/sample-owner/AV6Cloud/6.1.0"
            )
        }
    }

    // The setting com.pelsaza.lib.swagger.address.doctor.baseUrl points the service elsewhere.
    var baseUrl: String = System.getProperty("com.pelsaza.lib.swagger.address.doctor.baseUrl") ?: "https://us-av.informaticadaas.com"

    private val serializerBuilder: GsonBuilder = Serializer.gsonBuilder

    private val okHttpClientBuilder: OkHttpClient.Builder? = null

    private val clientConfig = mutableMapOf<String, String?>()

    /**
     * Reads baseUrl only once, so baseUrl edits made after the first createService call never
     * reach later services.
     */
    private val retrofitBuilder: Lazy<Retrofit.Builder> = lazy {
        val builder: Retrofit.Builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)

        builder.addConverterFactory(ScalarsConverterFactory.create())

        builder.addConverterFactory(GsonConverterFactory.create(serializerBuilder.create()))

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        builder
    }

    /**
     * okHttpClientBuilder is null here, so this always resolves to the default builder.
     */
    private val clientBuilder: Lazy<OkHttpClient.Builder> = lazy { okHttpClientBuilder ?: defaultClientBuilder.value }

    private val defaultClientBuilder: Lazy<OkHttpClient.Builder> = lazy {
        with (OkHttpClient().newBuilder()) {
                addInterceptor(
                    HttpLoggingInterceptor(
                        object : HttpLoggingInterceptor.Logger {
                            override fun log(message: String) {
                                // log output is discarded
                            }
                        }
                    ).apply {
                        this.level = HttpLoggingInterceptor.Level.BODY
                    }
                )
        }
    }

    /**
     * Builds a fresh OkHttpClient on each call and attaches it to the shared Retrofit builder
     * before creating the service.
     */
    fun <S> createService(serviceClass: Class<S>): S {
        return retrofitBuilder.value.client(clientBuilder.value.build()).build().create(serviceClass)
    }

    /**
     * Runs after the property initializers above. Retrofit requires a trailing slash, so one is
     * appended and relative paths like AV6/ws/Info resolve beneath the base.
     */
    init {
        // ensure URLs always have a trailing slash
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
    }
}
