package com.pelsaza.android.network

interface LogoutTracker {
    fun trackLogout(
        uuid: String,
        email: String,
        httpStatusCode: Int,
        authToken: TileAuthToken
    )
}
