/*
 * Requests Tile states from the server. getTileStates checks login first, then builds header
 * fields from the current time, a URL and the client UUID, and passes only the client UUID and
 * timestamp to the endpoint.
 */
package com.garnoto.tile.locationhistory.api

import com.garnoto.tile.network.notLoggedInException
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

/**
 * Tile API looking up the current states of Tiles
 */
class TileStatesApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    fun getTileStates(): Single<TileStatesResponse> {
        // When logged out, the failure comes back as an error Single, and no endpoint or headers
        // are built.
        if (!authenticationDelegate.isLoggedIn) {
            return Single.error(notLoggedInException)
        }

        val clientUuid = authenticationDelegate.clientUuid
        val endPoint = networkDelegate.getS3Service(TileStatesEndpoint::class.java)

        val url = "%s/tiles/tile_states".format(networkDelegate.getAppVersion(), clientUuid)
        // clientUuid!! throws NullPointerException directly, not as a Single error, if the user is
        // logged in but no client UUID is set.
        val headers = networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), url, clientUuid!!)
        return endPoint.getTileStates(headers.clientUuid, headers.timestamp)
    }
}
