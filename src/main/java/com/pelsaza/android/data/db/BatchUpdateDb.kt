package com.pelsaza.android.data.db

import android.location.Location
import com.pelsaza.android.data.table.BatchUpdate
import com.pelsaza.android.data.table.TileDevice

/**
 * Tile sightings stored per phone location until they are reported.
 */
interface BatchUpdateDb {
    fun addUpdates(location: Location, updates: List<Update>): Boolean

    fun deleteAll()

    fun deleteTileData(tags: Set<String>, errorCallback: BatchUpdateDb.ErrorCallback?)

    fun getPendingUpdates(): List<BatchUpdate>

    fun pruneTileData(errorCallback: BatchUpdateDb.ErrorCallback?)

    /**
     * One sighting to record: a tile's own client data, or a device seen by advertisement, over a
     * connection, or through a decoded private id.
     */
    sealed class Update {
        abstract val macAddress: String?
        abstract val tileId: String?

        data class Advertised(val tileDevice: TileDevice) : Update() {
            override val macAddress: String? get() = tileDevice.macAddress
            override val tileId: String? get() = tileDevice.tileId
        }

        data class Client(override val tileId: String) : Update() {
            override val macAddress: String? get() = null
        }

        data class Connected(val tileDevice: TileDevice) : Update() {
            override val macAddress: String? get() = tileDevice.macAddress
            override val tileId: String? get() = tileDevice.tileId
        }

        data class Decoded(val tileDevice: TileDevice) : Update() {
            override val macAddress: String? get() = tileDevice.macAddress
            override val tileId: String? get() = tileDevice.tileId
        }
    }

    /**
     * Told about a failure while deleting or pruning tile data.
     */
    interface ErrorCallback {
        fun onError(errorMsg: String)
    }
}
