package com.pelsaza.android.data.db

import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import io.reactivex.Observable

/**
 * Stores tiles, and most updates are keyed by tileId. Observable results come from RxJava 2, which
 * forbids null items, so absence must be modelled explicitly.
 */
interface TileDb {

    /**
     * Removes all records from the table.
     */
    fun clear()

    /**
     * Inserts [Tile] to the table.
     */
    fun saveTile(tile: Tile)

    /**
     * Deletes [Tile] for [tileIds] from the table.
     */
    fun removeTiles(tileIds: List<String>)

    /**
     * Synchronizes locally stored tiles with remote changes.
     */
    fun synchronizeTiles(tiles: Set<Tile>)

    /**
     * Retrieves all the tileIds
     */
    fun getAllTileIds(): List<String>

    /**
     * Retrieves all stored tiles.
     */
    fun getAllTilesObservable(): Observable<List<Tile>>

    /**
     * Retrieves all tiles with above Firmware App Communication support.
     */
    fun getConnectableTilesObservable(): Observable<List<Tile>>

    /**
     * Retrieves all the [Tile] in the table.
     */
    fun getAllTilesList(): List<Tile>

    /**
     * Retrieves visible tiles without children.
     */
    fun getVisibleTiles(): List<Tile>

    /**
     * Retrieves visible tiles.
     */
    fun getVisibleTilesObservable(): Observable<List<Tile>>

    /**
     * Returns the maximum [Tile] ui_index value or -1 if there are no [Tile]s stored.
     */
    fun getMaxUiIndex(): Int

    /**
     * Finds the tile by tile id.
     */
    fun getTileById(tileId: String): Tile?

    /**
     * Finds tiles with corresponding [tileIds]
     */
    fun getTilesByIds(tileIds: List<String>): List<Tile>

    /**
     * Updates [Tile] [Node.Status] for [Tile] with [tileId].
     */
    fun setStatus(tileId: String, status: Node.Status)

    /**
     * Updates [Tile] ui_index for [Tile] with [tileId].
     */
    fun setUiIndex(tileId: String, uiIndex: Int)

    /**
     * Updates [Tile] priority_affected for [Tile] with [tileId].
     */
    fun setPriorityAffectedTime(tileId: String, timestamp: Long)

    /**
     * Updates [Tile] [Tile.TileRingState] for [Tile] with [tileId].
     */
    fun setTileRingState(tileId: String, tileRingState: Tile.TileRingState)

    /**
     * Updates [Tile] firmware version for [Tile] with [tileId].
     */
    fun setFirmwareVersion(tileId: String, firmwareVersion: String)

    /**
     * Updates [Tile] [Tile.Volume] for [Tile] with [tileId].
     */
    fun setVolume(tileId: String, volume: String)

    /**
     * Updates [Tile] default volume for [Tile] with [tileId].
     */
    fun setDefaultVolume(tileId: String, defaultVolume: String)

    /**
     * Updates [Tile] card minimized for [Tile] with [tileId].
     */
    fun setCardMinimized(tileId: String, cardMinimized: Boolean)

    /**
     * Updates [Tile] connection info for [Tile] with [tileId].
     */
    fun setSomeoneElseConnected(tileId: String, clientId: String?, device: String?, email: String?)

    /**
     * Updates [Tile] connection info for [Tile] with [tileId].
     */
    fun setNoOneElseConnected(tileId: String)

    /**
     * Emits the visible tiles whose parent matches parentIdFilter.
     */
    fun observeVisibleChildrenOfParent(parentIdFilter: String): Observable<List<Tile>>

    /**
     * Updates last_time_connection_event_occurred for [Tile] with [tileId].
     */
    fun setLastTimeConnectionEventOccurred(tileId: String, timestamp: Long)

    /**
     * Updates last_diagnostic_connection_attempt_ts for [Tile] with [tileId].
     */
    fun setLastDiagnosticConnectionAttemptTs(tileId: String, timestamp: Long)

    /**
     * Updates is_lost for [Tile] with [tileId].
     */
    fun setIsLost(tileId: String, isLost: Boolean)

    /**
     * Updates the reverse ringable flag for [Tile] with [tileId].
     */
    fun setReverseRingable(tileId: String, reverseRingable: Boolean)

    /**
     * Hidden-tile counterpart of observeVisibleChildrenOfParent, taking the same parent filter.
     */
    fun observeHiddenChildrenOfParent(parentIdFilter: String): Observable<List<Tile>>

    /**
     * The ids are node ids, and their position in the list gives the order to store.
     */
    fun updateTileListOrder(orderedNodeIds: List<String>)

    /**
     * Updates multiple tiles with updated priority state.
     */
    fun updatePriorityStates(priorityStates: List<Tile.PriorityState>)

    /**
     * Wrapping the tile in Optional lets the stream emit an empty value when no tile matches.
     * status and visible default to null, so callers may pass only tileId.
     */
    fun observeTileOptional(
        tileId: String,
        status: Node.Status? = null,
        visible: Boolean? = null
    ): Observable<Optional<Tile>>

    /**
     * RxJava 2 cannot emit null, so this stream has no way to signal a missing tile. Use
     * observeTileOptional when absence matters.
     */
    fun observeTile(tileId: String): Observable<Tile>

    /**
     * Emits the list of tiles whose status equals status.
     */
    fun observeTilesByStatus(status: Node.Status): Observable<List<Tile>>
}
