/*
 * OkHttp interceptor that adds an app id, a build type, the language, any stored session cookie
 * and a cached user agent to each request. It then stamps the response with its receive time and
 * passes the response headers to TileCookieManager.put, which uses that time to decide whether to
 * save a new session cookie.
 */
package com.pelsaza.android.network

import com.pelsaza.utils.common.AppVersionDelegate
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Locale

class TileRequestInterceptor(
    private val tileCookieManager: TileCookieManager,
    private val apiEndpoints: ApiEndpoints,
    private val appVersionDelegate: AppVersionDelegate
) : Interceptor {
    /**
     * This is the same delegate the cookie manager writes to, so a session saved from one response
     * is sent on the next request.
     */
    private val cookieDelegate: CookieDelegate = tileCookieManager.cookieDelegate
    /**
     * Null until the first request builds it, and never rebuilt after that.
     */
    private var userAgent: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val userSession = cookieDelegate.getCookie()
        val request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
            .header("tile_app_id", apiEndpoints.getAppId())
        try {
            requestBuilder.header("tile_app_version", appVersionDelegate.getBuildType())
        } catch (e: NullPointerException) {
            // A NullPointerException from getBuildType is rethrown as a RuntimeException that
            // names the request.
            throw RuntimeException("Made an API Request Before App Initialized $request")
        }
        requestBuilder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        // Only send the session cookie when one is stored
        if (!userSession.isNullOrEmpty()) {
            requestBuilder.header("Cookie", userSession)
        }
        // The user agent is built once and then reused
        if (userAgent == null) {
            // Characters outside printable ASCII (0x20 to 0x7E) are stripped, keeping the header
            // value plain ASCII.
            userAgent = String.format(
                "Tile/android/%s/%s (%s; %s) %s",
                appVersionDelegate.getAppVersion(),
                appVersionDelegate.getVersionCode(),
                appVersionDelegate.getDeviceId(),
                "Android${appVersionDelegate.getFlavor()}",
                ""
            )
                .replace("[^\\x20-\\x7E]".toRegex(), "")
        }
        requestBuilder.header("User-Agent", userAgent!!)
        // Tile Api Request
        val response = chain.proceed(requestBuilder.build())
        // For cookie management
        val url = request.url
        // The receive time becomes a header because put compares it against the cookie threshold,
        // and a value of 0 or less makes put skip saving.
        val responseWithMillis = response.newBuilder()
            .addHeader(
                "OkHttp-Received-Millis",
                response.receivedResponseAtMillis.toString()
            )
            .build()
        // Headers are passed as a multimap, and put reads only the first Set-Cookie value.
        tileCookieManager.put(url.toUri(), responseWithMillis.headers.toMultimap())
        return responseWithMillis
    }
}
