/*
 * Fetches the user's smart home link status from the server as a signed Retrofit call wrapped in
 * an RxJava Single. Each read of status builds header fields for the user and chains the request
 * behind canPerformApiCall.
 */
package com.garnoto.tile.smarthome.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

/**
 * Asks the server which smart home providers the signed-in user has linked.
 */
class OauthStatusApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    private val endpoint by lazy { networkDelegate.getService(OauthStatusEndpoint::class.java) }

    /**
     * A new request on each read; it runs when subscribed.
     */
    val status: Single<OauthStatusResponse>
        get() {
            // With no signed-in user the Single fails at once, and no header fields or request are
            // built.
            val userUuid = authenticationDelegate.userUuid
                ?: return Single.error(IllegalStateException("no user"))
            val headerFields = getHeaderFields(OauthStatusEndpoint.ENDPOINT_PATTERN, userUuid)
            // The Retrofit Single is subscribed only after canPerformApiCall completes, and an
            // error from it fails status without making the call.
            return canPerformApiCall().andThen(
                endpoint.getOauthStatus(
                    userUuid,
                    headerFields.clientUuid,
                    headerFields.timestamp,
                    headerFields.signature
                )
            )
        }
}
