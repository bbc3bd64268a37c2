/*
 * Fetches location histories for the signed-in user's Tiles, either for all of them in one batch
 * call or for a single Tile. Each method builds signed header fields from the user UUID. It passes
 * them, with the caller's last-modified timestamp, to the endpoint and returns the endpoint's
 * Single.
 */
package com.garnoto.tile.locationhistory.api

import com.garnoto.tile.locationhistory.api.LocationHistoryEndpointV2.BatchLocationHistoryResult
import com.garnoto.tile.locationhistory.api.LocationHistoryEndpointV2.LocationHistoryResult
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.TileApiResponse
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import io.reactivex.Single

/**
 * Tile API looking up the location histories of Tiles
 */
class LocationHistoryApiV2(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock
) : ApiBase(authenticationDelegate, networkDelegate, tileClock) {

    /**
     * This is a getter, so the endpoint is requested from the network delegate on every access
     * rather than held in a field.
     */
    private val locationHistoryEndpoint
        get() = networkDelegate.getS3Service(LocationHistoryEndpointV2::class.java)

    fun getAllLocationHistories(
        serverLastModifiedTs: Long
    ): Single<TileApiResponse<BatchLocationHistoryResult>> {
        val uuid = authenticationDelegate.userUuid
        // userUuid must be non-null, because the !! throws NullPointerException at call time,
        // before any Single exists, so a subscriber's error handler never sees it.
        val headerFields = getHeaderFields("%s/tiles/location/history/%s", uuid!!)
        // excludeFromThisClient is fixed to false, so the request does not ask the server to leave
        // out locations reported by this client.
        return locationHistoryEndpoint.getBatchLocationHistory(
            headerClientId = headerFields.clientUuid,
            requestTimeStamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            serverLastModifiedTs = serverLastModifiedTs,
            excludeFromThisClient = false
        )
    }

    fun getLocationHistoryForTile(
        tileId: String,
        serverLastModifiedTs: Long
    ): Single<TileApiResponse<LocationHistoryResult>> {
        val uuid = authenticationDelegate.userUuid
        val headerFields = getHeaderFields("%s/tiles/location/history/%s", uuid!!)
        return locationHistoryEndpoint.getLocationHistory(
            tileId = tileId,
            headerClientId = headerFields.clientUuid,
            requestTimeStamp = headerFields.timestamp,
            requestSignature = headerFields.signature,
            serverLastModifiedTs = serverLastModifiedTs,
            excludeFromThisClient = false
        )
    }
}
