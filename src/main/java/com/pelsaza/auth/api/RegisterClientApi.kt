/*
 * Sends the signed client registration. It reads the time from TileClock, has NetworkDelegate
 * build tile_* headers for the versioned path, and forwards ClientRegistrationData to
 * PutClientResourceEndpoint.
 */
package com.pelsaza.auth.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.TileApiResponse
import com.pelsaza.android.responsibilities.ClientRegistrationData
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

internal class RegisterClientApi(
    private val networkDelegate: NetworkDelegate,
    private val tileClock: TileClock
) {

    /**
     * The Retrofit service is built on first use. In PUBLICATION mode racing threads may each
     * build one, but all of them see the first value stored.
     */
    private val putClientResourceEndpoint by lazy(LazyThreadSafetyMode.PUBLICATION) { networkDelegate.getS3Service(PutClientResourceEndpoint::class.java) }

    /**
     * Registers this client (app, OS, device, push token, locale) under [clientUuid]. The request
     * time is both the signed header timestamp and the registration timestamp.
     */
    fun registerClient(clientUuid: String, data: ClientRegistrationData): Single<TileApiResponse<ClientResponse>> {
        // The signed string is this versioned path, not the Retrofit relative URL.
        val endpoint = String.format("%s/clients/%s", networkDelegate.getAppVersion(), clientUuid)
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), endpoint, clientUuid)
        // A null device name is sent as an empty string to suit the non-null form field.
        return putClientResourceEndpoint.registerClient(
            clientUuid, headers.clientUuid, headers.timestamp, headers.signature, headers.timestamp,
            data.appId, data.appVersion, data.osName, data.osRelease, data.model, data.deviceName ?: "",
            data.pushNotificationToken, data.locale, data.isBetaApp
        )
    }

}
