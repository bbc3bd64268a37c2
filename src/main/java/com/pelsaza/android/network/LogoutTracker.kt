/*
 * Reports a logout with the triggering request's method, URL, status code and auth token.
 */
package com.pelsaza.android.network

interface LogoutTracker {
    fun trackLogout(
        requestMethod: String,
        url: String,
        statusCode: Int,
        tileAuthToken: TileAuthToken?
    )
}
