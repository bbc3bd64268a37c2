package com.garnoto.tile.locationupdate

import android.location.Location
import com.pelsaza.android.data.table.TileDevice

/**
 * Persists the received tile updates and schedules them for processing in the [com.garnoto.tile.locationupdate.api.BatchUpdateJob]
 */
interface TileLocationRecorder {
  fun recordUpdates(location: Location, phoneTileId: String?, tileIds: ArrayList<TileDevice>)
  fun deleteBatchUpdates()
  fun deleteLocationsAfter(timestamp: Long)
  /**
   * Marks a tile so that the next recorded update containing it runs the batch job immediately.
   */
  fun addUrgentTileId(updatedTileId: String)
  fun deleteAll()
}
