package com.garnoto.tile.locationhistory

import io.reactivex.Completable

/**
 * Keeps the location history of the user's Tiles in step with the server.
 */
interface LocationHistoryDelegate {

    /**
     * Fetches the Tile's recent history from the server into the location database. Nothing is
     * requested until the result is subscribed to; it completes once every page is stored and
     * fails with the error that stopped the sync.
     */
    fun synchronizeLocationHistory(tileId: String): Completable
}
