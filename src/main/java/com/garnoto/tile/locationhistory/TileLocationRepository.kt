package com.garnoto.tile.locationhistory

import com.garnoto.tile.locationhistory.api.TileStateResult
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.TileLocation
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Latest known locations of the user's Tiles, kept from the local db and the tile states endpoint.
 */
interface TileLocationRepository {

    fun getTileLocations(): List<TileLocation>

    fun loadTileLocation(tileId: String): Single<TileStateResult>

    /**
     * For a group, the most recent location among its children.
     */
    fun getLastTileLocation(node: Node): TileLocation?

    fun getTileLocation(tileId: String): TileLocation?

    fun syncTileStates(): Disposable

    /**
     * Forgets every stored tile location (after a device reset); the next sync loads them again.
     */
    fun reset()
}
