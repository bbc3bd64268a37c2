package com.pelsaza.android.data.db

import android.location.Location
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.ClientLocation
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.data.table.TileLocation
import io.reactivex.Observable

/**
 * [TileLocationDb] is an object API for accessing stored tile locations.
 */
interface TileLocationDb {

    /**
     * Deletes all db entries with sender [LocalTileLocation.LOCATION_SENDER_CLIENT].
     */
    fun deleteBeforeTimestampExceptLps(timestamp: Long)

    /**
     * Deletes all db location entries greater than timestamp.
     */
    fun deleteAfterTimestamp(timestamp: Long)

    /**
     * Push a new location to all trusted tiles.
     */
    fun addLocalTileLocations(tileIds: Collection<String>, location: Location, clientId: String)

    /**
     * Adds tile locations if they do not exist which will trigger an onTileLocationsAdd callback.
     */
    fun addTileLocations(tileLocations: Collection<LocalTileLocation>)

    /**
     * Deletes all [LocalTileLocation]s with the given [tileIds].
     */
    fun deleteTileLocationsForTiles(tileIds: List<String>)

    /**
     * Get the most recent tile locations.
     */
    fun getMostRecentTileLocations(tileIds: List<String>): List<LocalTileLocation>

    /**
     * Obtains all locations stored for a given tile ID.
     */
    fun getTileLocationsForTile(tileId: String): List<LocalTileLocation>

    /**
     * Obtains an observable that allows observing [TileLocation] records.
     */
    fun observeTileLocations(
        tileId: String,
        startTimestamp: Long? = null,
        endTimestamp: Long? = null
    ): Observable<List<TileLocation>>

    /**
     * Obtains an observable that allows observing latest [TileLocation] for tileId.
     *
     * @param tileId tileId to observe
     * @return an [Observable] which emits an [Optional] with the latest [LocalTileLocation] if one exists.
     */
    fun observeLatestTileLocation(tileId: String): Observable<Optional<LocalTileLocation>>

    /**
     * Obtains an observable that allows observing latest [TileLocation] for tileIds.
     */
    fun observeLatestTileLocations(
        tileIds: List<String>
    ): Observable<List<LocalTileLocation>>

    /**
     * Obtains an observable that allows observing [ClientLocation] records.
     */
    fun observeClientLocations(
        startTimestamp: Long? = null,
        endTimestamp: Long? = null
    ): Observable<List<ClientLocation>>

    /**
     * Sets the [checkState] of any of the [locations].
     */
    fun setAnomalyCheckState(
        checkState: AnomalyCheckState,
        locations: Set<LocalTileLocation>
    )

    /**
     * Retrieves the timestamp for the latest [TileLocation] whose [TileLocation.sender] is not [LOCATION_SENDER_CLIENT].
     */
    fun getMostRecentTsFromLocationHistoryEndpoint(tileId: String): Long

    /**
     * Registers a [TileLocationAddedListener] that will be notified whenever a [TileLocation] is
     * added to the database.
     */
    fun registerListener(listener: TileLocationAddedListener)

    /**
     * Runs [oper] for every page of [TileLocation]s for the given [tileId].
     */
    fun forEachPage(
        tileId: String,
        pageSize: Long,
        oper: (List<LocalTileLocation>) -> Unit
    )

    /**
     * Removes stored tile locations without a tile or timestamp filter, unlike the other delete
     * methods. TileLocationAddedListener is not notified, since it only reports additions.
     */
    fun clear()
}
