package com.pelsaza.android.network

import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import timber.log.Timber

/**
 * This cookie manager will persist the user's `session` cookie, which is then sent with tile's
 * network requests.
 */
class TileCookieManager(val cookieDelegate: CookieDelegate) : CookieManager() {

    init {
        setCookiePolicy(CookiePolicy.ACCEPT_ALL)
    }

    /**
     * This function is to be called when there are cookies returned in the response headers to see if we receive a new
     * cookie. And if so, we'll persist it. It expects that any cookie that is set will have the following format:
     * 1. `session` as the name of the cookie,
     * 2. a nonempty value, and
     * 3. a received timestamp after the stored threshold.
     */
    override fun put(uri: URI, responseHeaders: Map<String, List<String>>?) {
        // put never calls super, so cookies skip the base in-memory store and persist only through
        // the delegate.
        val cookieList: List<String>? = responseHeaders?.get("Set-Cookie")

        if (!cookieList.isNullOrEmpty()) {
            // Only the first Set-Cookie header is examined; any later ones are ignored.
            val replacementCookie = cookieList[0]
            // Takes the name=value part before the first ';', e.g. "session=abc; Path=/" gives
            // ["session", "abc"]; a value containing '=' splits into more parts and is rejected.
            val cookieName = replacementCookie.split(";")[0].split("=")
            if (cookieName.isNotEmpty() &&
                cookieName.size == 2 &&
                cookieName[0] == "session" &&
                cookieName[1].isNotEmpty()
            ) {
                try {
                    // A missing received-time header falls back to 0, and that cookie is dropped
                    // without saving.
                    val timestamp = responseHeaders?.get("OkHttp-Received-Millis")?.get(0)
                        ?.toLong() ?: DEFAULT_VALUE.toLong()
                    // Only a cookie received after the stored threshold replaces the persisted
                    // one.
                    if (timestamp > cookieDelegate.cookieTimestampThreshold) {
                        cookieDelegate.setCookie(replacementCookie)
                        return
                    } else if (timestamp <= DEFAULT_VALUE) {
                        return
                    } else {
                        Timber.e("MIGRATION OCCURRED AND COOKIE WAS NOT AFTER THRESHOLD")
                    }
                } catch (exception: NumberFormatException) {
                    // A non-numeric received time is logged, and the cookie is not saved.
                    Timber.e("OkHttp-Received-Millis is not a long, was: ${responseHeaders?.get("OkHttp-Received-Millis")?.get(0)}")
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
