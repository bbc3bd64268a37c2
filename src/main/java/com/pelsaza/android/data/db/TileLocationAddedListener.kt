package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.TileLocation

/**
 * Register through TileLocationDb.registerListener. addTileLocations is documented to trigger this
 * callback.
 */
interface TileLocationAddedListener {
    /**
     * Called when [TileLocation]s are added. This method is NOT called when [TileLocation]s are removed or updated.
     *
     * Clients are expected to call [TileLocationDb.getTileLocationsForTile] to load any data they
     * are interested in.
     */
    fun onTileLocationsAdded(tileLocations: Collection<TileLocation>)
}
