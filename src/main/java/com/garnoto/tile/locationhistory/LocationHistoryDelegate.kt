package com.garnoto.tile.locationhistory

import android.location.Location
import com.garnoto.tile.locationhistory.view.HistoryDirector
import com.garnoto.tile.models.Tile
import io.reactivex.Maybe

/**
 * Records Tile locations into the location history and loads or syncs that history.
 */
interface LocationHistoryDelegate {

    fun recordLocation(tile: Tile, location: Location)

    fun recordTileLocations(tileUuids: List<String>, location: Location)

    /**
     * Loads the Tile's history and hands it to [director].
     */
    fun loadHistory(tileId: String, director: HistoryDirector)

    /**
     * Completes empty on success; a value is the error that stopped the sync.
     */
    fun synchronizeLocationHistory(tileId: String): Maybe<Throwable>
}
