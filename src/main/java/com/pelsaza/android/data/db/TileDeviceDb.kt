package com.pelsaza.android.data.db

import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.TileDevice
import io.reactivex.Observable

/**
 * A device record pairs a tileId with a macAddress. The argument order differs between methods.
 * getTile and hotSwap take macAddress first, while updateTileMacAddress takes tileId first, so
 * swapped strings still compile. initializeDatabase expects seconds, not milliseconds.
 * updateTileMacAddress applies a new address according to its timestamp, so a stale update should
 * not overwrite a newer one. observeTileDevice wraps results in Optional because RxJava 2 streams
 * cannot carry null. observeTileDevice and observeMacAddress follow a single tile.
 * observeTileDevices and observeConnectableTileDevices take a list of tileIds.
 * deleteAfterTimestamp returns a Long.
 */
interface TileDeviceDb {
    /**
     * Start by initializing the database.
     *
     * Marks devices with no updatedAt as updated in the past.
     *
     * @param currentTimestamp current timestamp in seconds to be used when initializing
     */
    fun initializeDatabase(currentTimestamp: Long)

    /**
     * Get tile and mac address
     *
     * @param tileId tile to get
     * @return a [TileDevice] with corresponding tileId and macAddress
     */
    fun getTile(macAddress: String?, tileId: String?): TileDevice?

    /**
     * Updates devices connection state for devices that match provided tileId.
     *
     * @param tileId tile id of devices to update
     * @param connectionState connection state to update the devices with
     */
    fun setConnectionState(tileId: String, connectionState: ConnectionState)

    /**
     * Updates or creates [TileDevice]s in ObjectBox.
     *
     * @param tileDevices tileDevices to update or create
     * @return a [List] of [TileDevice]s updated or created
     */
    fun updateOrCreate(vararg tileDevices: TileDevice): List<TileDevice>

    /**
     * Updates tile device macAddress based on newer timestamp.
     *
     * @param tileId tile id of record to update
     * @param macAddress new macAddress to update with
     * @param timestamp timestamp of new macAddress update record
     */
    fun updateTileMacAddress(tileId: String, macAddress: String, timestamp: Long)

    /**
     * Hot swap a [TileDevice] for a tileId on a current node.
     *
     * @param tileId tileId to hot swap
     * @param macAddress macAddress of tile to hot swap in
     * @return true if tile == connected tile in ble stack is modified
     */
    fun hotSwap(macAddress: String, tileId: String): Boolean

    /**
     * Gets [Observable] for [Optional] TileDevice for tileId
     *
     * @param tileId tileId of [TileDevice] to get
     * @return an [Observable] which emits [Optional] tileDevice for tile id. Empty [Optional] if [TileDevice] doesn't exist.
     */
    fun observeTileDevice(tileId: String): Observable<Optional<TileDevice>>

    /**
     * Gets [Observable] for changes in [TileDevice]s corresponding to [tileIds].
     *
     * @param tileIds tileIds of [TileDevice]s to get
     * @return an [Observable] of [TileDevice]s corresponding to [tileIds].
     */
    fun observeTileDevices(tileIds: List<String>): Observable<List<TileDevice>>

    /**
     * Gets [Observable] for changes to [TileDevice.macAddress] corresponding to [tileId].
     *
     * @param tileId tileId of [TileDevice]
     * @return an [Observable] corresponding to [TileDevice.macAddress] of the specific tileId.
     */
    fun observeMacAddress(tileId: String): Observable<String>

    /**
     * Deletes [TileDevice]
     */
    fun delete(tileDevice: TileDevice)

    /**
     * Gets all connected [TileDevice]s
     *
     * @return A list of [TileDevice]s
     */
    fun getConnectedTileDevices(): List<TileDevice>

    /**
     * Gets an [Observable] of all [TileDevice]s
     *
     * @return An [Observable] of all [TileDevice]s
     */
    fun getAllTileDevicesObservable(): Observable<List<TileDevice>>

    /**
     * Gets an [Observable] for connectable tile ids
     *
     * @return An [Observable] of connectable tile ids
     */
    fun observeConnectableTileDevices(tileIds: List<String>): Observable<List<TileDevice>>

    /**
     * Gets an [Observable] for all changes to [TileDevice]
     *
     * @return An [Observable] for all changes to [TileDevice]
     */
    fun getTileDeviceChangesObservable(): Observable<List<TileDevice>>

    /**
     * Gets a list of [TileDevice]s within a specified timeframe
     */
    fun getTileDevicesInTimeframe(startTimestamp: Long, endTimestamp: Long): List<TileDevice>

    /**
     * Deletes [TileDevice]s created before a specific timestamp
     *
     * @param deleteAfterTimestamp timestamp to delete entries before
     */
    fun deleteAfterTimestamp(deleteAfterTimestamp: Long): Long

    /**
     * Gets list of all [TileDevice]s
     */
    fun getAll(): List<TileDevice>

    /**
     * Deletes a list of [TileDevice]s
     */
    fun deleteMultiple(tileDevices: List<TileDevice>)

    /**
     * Clears all data
     */
    fun clearAll()
}
