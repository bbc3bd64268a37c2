package com.pelsaza.android.network

/**
 * Delegate for managing the storage of cookies.
 */
interface CookieDelegate {
    /**
     * Returns the stored cookie.
     */
    fun getCookie(): String?

    /**
     * Sets the current cookie.
     */
    fun setCookie(cookie: String?)

    /**
     * Returns the stored expiry time of the cookie.
     */
    fun getExpiry(): Long

    /**
     * Sets the expiry time of the cookie.
     */
    fun setExpiry(expiryUnixTime: Long)

    /**
     * Clears the cookie, if present.
     */
    fun clear()

    /**
     * Returns true if the corresponding cookie has expired.
     */
    fun isExpired(): Boolean

    /**
     * Only a session cookie received after this time (OkHttp-Received-Millis) replaces the stored
     * one.
     */
    var cookieTimestampThreshold: Long
}
