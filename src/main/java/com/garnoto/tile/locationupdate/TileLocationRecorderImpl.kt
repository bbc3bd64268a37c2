/*
 * Turns a location fix and the devices seen with it into batch update records, stores them, and
 * then starts the batch job either right away or on a schedule. recordUpdates uses the urgent set
 * filled by addUrgentTileId to choose between the two.
 */
package com.garnoto.tile.locationupdate

import android.location.Location
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.pelsaza.android.data.db.BatchUpdateDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import java.util.ArrayList
import java.util.Collections

class TileLocationRecorderImpl(
  private val tileLocationDb: TileLocationDb,
  private val batchUpdateDb: BatchUpdateDb,
  private val authenticationDelegate: AuthenticationDelegate,
  private val batchUpdateJobScheduler: BatchUpdateJob.Scheduler,
  private val featureGate: TileLocationUpdateFeatureGate
) : TileLocationRecorder {
  /**
   * addUrgentTileId and recordUpdates both use this set. The check-then-remove step in
   * recordUpdates also locks on it explicitly, so the two steps happen as one.
   */
  private val urgentUpdateTileIds: MutableSet<String> =
    Collections.synchronizedSet(mutableSetOf())

  override fun recordUpdates(location: Location, phoneTileId: String?, tileIds: ArrayList<TileDevice>) {
    // When updates are not allowed, nothing is stored and any pending batch job is cancelled.
    if (!featureGate.isLocationUpdateAllowed()) {
      batchUpdateJobScheduler.cancelAll()
      return
    }

    // Map each TileDevice to the kind of batch update it represents
    val batchUpdates = tileIds.mapNotNull { tileDevice ->
      when {
        // For example, a disconnected device with a version, tileId "abc" and counter 5 becomes
        // Decoded. With tileId null it becomes Advertised, or it is dropped when community updates
        // are enabled.
        !tileDevice.connected && tileDevice.privateIdVersion != null -> {
          if (!tileDevice.tileId.isNullOrEmpty() && tileDevice.privateIdCounter != null) {
            BatchUpdateDb.Update.Decoded(tileDevice)
          } else {
            if (featureGate.isCommunityUpdatesEnabled()) {
              null
            } else {
              BatchUpdateDb.Update.Advertised(tileDevice)
            }
          }
        }
        // This branch is reached by connected devices and by disconnected devices with no private
        // id version. Any of them with a tileId counts as Connected.
        tileDevice.tileId != null -> BatchUpdateDb.Update.Connected(tileDevice)
        else -> null
      }
    }.toMutableList()

    // Add the phone client if applicable
    if (phoneTileId != null) {
      batchUpdates.add(0, BatchUpdateDb.Update.Client(phoneTileId))
    }

    // Discard if there is nothing to process
    if (batchUpdates.isEmpty()) return

    // If the store rejects the batch, no job is scheduled and no local locations are written.
    if (!batchUpdateDb.addUpdates(location, batchUpdates)) return

    // Collect the updates tileIds
    val updateTileIds = mutableListOf<String>()
    batchUpdates.forEach { update ->
      val tileId = update.tileId ?: return@forEach
      updateTileIds.add(tileId)
    }

    // If any tileId in this batch was marked urgent, the job runs now and every tileId of the
    // batch is removed from the urgent set. Otherwise the run is scheduled using the fix's time.
    val runUrgentBatchUpdate = synchronized(urgentUpdateTileIds) {
      urgentUpdateTileIds.any { tileId -> updateTileIds.contains(tileId) }.also { isUrgent ->
        if (isUrgent) {
          batchUpdateJobScheduler.runImmediately()
          urgentUpdateTileIds.removeAll(updateTileIds.toSet())
        }
      }
    }

    if (!runUrgentBatchUpdate) {
      val triggerLocationTimestamp = location.time
      batchUpdateJobScheduler.schedule(triggerLocationTimestamp)
    }

    // Store the local tile locations
    if (updateTileIds.isNotEmpty()) {
      val clientUuid = authenticationDelegate.clientUuid
      tileLocationDb.addLocalTileLocations(updateTileIds, location, clientUuid!!)
    }
  }

  override fun deleteBatchUpdates() {
    batchUpdateDb.deleteAll()
  }

  override fun deleteLocationsAfter(timestamp: Long) {
    tileLocationDb.deleteAfterTimestamp(timestamp)
  }

  override fun addUrgentTileId(updatedTileId: String) {
    urgentUpdateTileIds.add(updatedTileId)
  }

  override fun deleteAll() {
    tileLocationDb.clear()
    batchUpdateDb.deleteAll()
  }
}
