/*
 * Declares session operations whose results arrive through a Retrofit Callback rather than a
 * TileCallback.
 */
package com.garnoto.tile.api

import com.garnoto.tile.endpoints.DeleteSessionsEndpoint

import okhttp3.ResponseBody

import retrofit2.Callback

interface AuthenticationApi {

    fun migrateClient(
        clientUuid: String,
        newClientUuid: String,
        appId: String,
        appVersion: String,
        osName: String,
        osRelease: String,
        model: String,
        deviceName: String,
        gcmRegId: String,
        callback: Callback<ResponseBody>
    )

    fun logOut(clientUuid: String, userUuid: String, callback: Callback<DeleteSessionsEndpoint.DeleteSessionsResponse>)

    /**
     * Like migrateClient, this yields the raw ResponseBody with no typed response class.
     */
    fun refreshSession(
        clientUuid: String,
        callback: Callback<ResponseBody>
    )
}
