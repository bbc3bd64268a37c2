/*
 * Gives network code one access point to the app version, user agent, listener registration,
 * Retrofit service instances for the regular, auth, S3 and stream clients, and builders for
 * request header values. The HTTP client and Retrofit come back as Any, so callers must cast them.
 */
package com.pelsaza.android.network

interface NetworkDelegate {

    fun getAppVersion(): String

    fun addListener(listener: NetworkListener)

    fun removeListener(listener: NetworkListener)

    fun <T : Any> getService(clazz: Class<T>): T

    fun <T : Any> getAuthService(clazz: Class<T>): T

    fun <T : Any> getS3Service(clazz: Class<T>): T

    fun <T : Any> getStreamService(clazz: Class<T>): T

    fun createHeaderFields(utcNow: Long, clientUuid: String, sessionSignature: String): RequiredHeaderFields

    fun createS3HeaderFields(date: Long, authoriztion: String): RequiredS3HeaderFields

    fun getHttpClient(): Any

    fun getRetrofit(): Any

    fun getUserAgent(): String

    data class RequiredHeaderFields(
        val clientUuid: String,
        val timestamp: String,
        val signature: String
    )

    data class RequiredS3HeaderFields(
        val host: String,
        val date: String,
        val authorization: String
    ) {
        /**
         * Fills host with a fixed S3 host name.
         */
        constructor(date: String, authorization: String) :
            this("incident-reports.s3.example", date, authorization)
    }
}
