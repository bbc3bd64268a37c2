package com.pelsaza.android.network

import com.garnoto.tile.endpoints.PostEventsEndpoint
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import retrofit2.Retrofit

/**
 * The NetworkDelegate of the app: hands out Retrofit services of the six API Retrofit instances
 * and builds the Tile request headers. Services are created once per interface and kept.
 *
 * The Retrofits come in the order the graph passes them: the main API one, the async one, the
 * short-timeout one, the S3 log one, the location one and the plain one built from the base URL.
 */
class NetworkManager(
    private val retrofit: Retrofit,
    private val asyncRetrofit: Retrofit,
    private val shortTimeoutRetrofit: Retrofit,
    private val s3LogRetrofit: Retrofit,
    private val locationRetrofit: Retrofit,
    private val baseRetrofit: Retrofit,
    private val networkListeners: NetworkListeners,
    private val apiEndpoints: ApiEndpoints
) : NetworkDelegate {

    private val services = HashMap<Pair<Retrofit, Class<*>>, Any>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> serviceOf(retrofit: Retrofit, clazz: Class<T>): T {
        synchronized(services) {
            return services.getOrPut(retrofit to clazz) { retrofit.create(clazz) } as T
        }
    }

    /** The versioned API prefix, e.g. "<api base>/api/v1", that endpoint paths start with. */
    override fun getAppVersion(): String = apiEndpoints.apiV1Url

    override fun addListener(listener: NetworkListener) {
        networkListeners.registerListener(listener)
    }

    override fun removeListener(listener: NetworkListener) {
        networkListeners.unregisterListener(listener)
    }

    override fun <T : Any> getService(clazz: Class<T>): T = serviceOf(retrofit, clazz)

    override fun <T : Any> getAuthService(clazz: Class<T>): T = serviceOf(shortTimeoutRetrofit, clazz)

    override fun <T : Any> getS3Service(clazz: Class<T>): T = serviceOf(asyncRetrofit, clazz)

    override fun <T : Any> getStreamService(clazz: Class<T>): T = serviceOf(s3LogRetrofit, clazz)

    /**
     * Callers pass the request time, the endpoint URL they call and the client UUID; the
     * signature covers all three.
     */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun createHeaderFields(utcNow: Long, endpoint: String, clientUuid: String): NetworkDelegate.RequiredHeaderFields {
        val timestamp = utcNow.toString()
        return NetworkDelegate.RequiredHeaderFields(clientUuid, timestamp, sign(clientUuid, timestamp, endpoint))
    }

    override fun createS3HeaderFields(date: Long, authoriztion: String): NetworkDelegate.RequiredS3HeaderFields {
        return NetworkDelegate.RequiredS3HeaderFields(httpDate(date), authoriztion)
    }

    override fun getHttpClient(): Any = locationRetrofit

    /** The events service's upload endpoint (TilesApiImpl.uploadFile casts it to PostEventsEndpoint). */
    override fun getRetrofit(): Any =
        baseRetrofit.newBuilder().baseUrl(getUserAgent() + "/").build().create(PostEventsEndpoint::class.java)

    /** The events service prefix, e.g. "<events base>/api/v1". */
    override fun getUserAgent(): String = apiEndpoints.getEventsBase() + "/api/v1"

    /**
     * HMAC-SHA1 over client UUID, timestamp and endpoint, keyed with the client UUID, as hex.
     */
    private fun sign(clientUuid: String, timestamp: String, endpoint: String): String {
        val mac = Mac.getInstance(SIGNATURE_ALGORITHM)
        val key = clientUuid.toByteArray(StandardCharsets.UTF_8)
        // Signed-out calls sign with an empty client UUID. SecretKeySpec refuses an empty key;
        // HMAC zero-pads a short key to its block size, so one zero byte is the same key.
        mac.init(SecretKeySpec(if (key.isEmpty()) ByteArray(1) else key, SIGNATURE_ALGORITHM))
        val digest = mac.doFinal((clientUuid + timestamp + endpoint).toByteArray(StandardCharsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun httpDate(millis: Long): String {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.format(Date(millis))
    }

    companion object {
        @JvmField
        val TAG: String = NetworkManager::class.java.name

        private const val SIGNATURE_ALGORITHM = "HmacSHA1"
    }
}
