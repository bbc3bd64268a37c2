/*
 * Builds the OkHttpClient for Splunk requests, with TLS trust limited to one PEM certificate read
 * from the app assets. get takes the context, request interceptor and API delegate from their
 * providers. It loads the certificate into an empty in-memory key store and derives an X509 trust
 * manager and a TLS socket factory from it. It then assembles a client with 30-second timeouts, a
 * hostname verifier backed by the delegate, the request interceptor and basic HTTP logging. If any
 * step throws, the exception is printed and client stays null, so requireNonNull then throws
 * NullPointerException.
 */
package com.pelsaza.android.network

import android.content.Context
import com.pelsaza.android.network.splunk.SplunkApiDelegate
import com.pelsaza.android.network.splunk.SplunkRequestInterceptor
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import verifier.SplunkHostnameVerifier

/**
 * Provides the HTTP client for Splunk, trusting only the certificate bundled in the assets.
 */
class Retrofit2Module_ProvideSplunkHttpClientFactory(
    val contextProvider: Provider<Context>,
    val interceptorProvider: Provider<SplunkRequestInterceptor>,
    val delegateProvider: Provider<SplunkApiDelegate>
) : Provider<Any> {

    override fun get(): Any {
        val context = contextProvider.get()
        val interceptor = interceptorProvider.get()
        val delegate = delegateProvider.get()
        var client: OkHttpClient? = null
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificate = context.assets.open("splunk_server.pem").use { stream ->
                certificateFactory.generateCertificate(stream)
            }
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with a null stream and null password creates an empty key store, so the
            // certificate added next is its only entry.
            keyStore.load(null, null)
            keyStore.setCertificateEntry("ca", certificate)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            // Exactly one X509TrustManager is required because OkHttp's sslSocketFactory call
            // needs the trust manager that matches the socket factory.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            val trustManager = trustManagers[0] as X509TrustManager
            val logger = DefaultHttpLogger()
            val loggingInterceptor = HttpLoggingInterceptor(logger)
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagerFactory.trustManagers, null)
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            builder.writeTimeout(30L, unit)
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
            builder.hostnameVerifier(SplunkHostnameVerifier(delegate))
            // Application interceptors run in the order they are added, so the logging interceptor
            // sees each request after the Splunk interceptor has handled it.
            builder.addInterceptor(interceptor)
            builder.addInterceptor(loggingInterceptor)
            client = builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Objects.requireNonNull<OkHttpClient>(client, "Cannot return null from a non-@Nullable @Provides method")
    }
}
