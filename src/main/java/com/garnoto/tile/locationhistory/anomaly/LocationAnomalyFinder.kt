/*
 * Finds and reports location anomalies for a Tile. checkAndReportAnomalies reads pages of stored
 * locations and runs a fresh CheckAndReportAnomaliesAction on each, all sharing one reference
 * cell. The action calls back into reportAnomalies, which logs and sends an analytics event per
 * anomaly, writes check states to the database and empties the collections it was given.
 */
package com.garnoto.tile.locationhistory.anomaly

import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.log.TLog
import kotlin.jvm.internal.Ref

class LocationAnomalyFinder(
    val tileLocationDb: TileLocationDb,
    val locationAnomalyFactory: LocationAnomalyFactory,
    val locationAnomalyLogger: LocationAnomalyLogger,
) {

    /**
     * Walks the Tile's stored locations page by page in start order and reports the anomalies of
     * each page. The last location of a page is carried over and compared with the next page.
     */
    fun checkAndReportAnomalies(tileId: String) {
        // Starts empty, so the first page has nothing prepended; each later page gets the previous
        // page's last location.
        val locationRef = Ref.ObjectRef<LocalTileLocation?>()
        // The page is copied into a mutable list because the action inserts the carried location
        // at its front.
        tileLocationDb.forEachPage(tileId, PAGE_SIZE) { page ->
            CheckAndReportAnomaliesAction(this, locationRef).invoke(page.toMutableList())
        }
    }

    fun reportAnomalies(
        anomalies: MutableList<LocationAnomaly>,
        anomalyTiles: MutableSet<LocalTileLocation>,
        noAnomalyTiles: MutableSet<LocalTileLocation>,
    ) {
        anomalies.forEach {
            when (it) {
                is LocationAnomaly.Invalid -> {
                    TLog.log(
                        locationAnomalyLoggerClassName,
                        "[tid=${it.tileId}] Invalid location: timestamp=${it.timestamp} error: ${it.error.name.lowercase()}"
                    )
                    // Error names go out lowercased in both the log and the event, so
                    // ERROR_ACCURACY_ZERO is sent as error_accuracy_zero.
                    val event = Dcs.createEvent("LOCATION_ANOMALY_INVALID", "AccessPointSystem", "A")
                    event.putString("tile_id", it.tileId)
                    event.putLong("location_timestamp", it.timestamp)
                    event.putString("error", it.error.name.lowercase())
                    event.send()
                }
                is LocationAnomaly.Inconsistent -> {
                    // Inconsistent events carry both timestamps and accuracies plus the distance
                    // the action measured.
                    TLog.log(
                        locationAnomalyLoggerClassName,
                        "[tid=${it.tileId}] Inconsistent locations: ts1=${it.timestamp1} acc1=${it.accuracy1} ts2=${it.timestamp2} acc2=${it.accuracy2} distance${it.distance}"
                    )
                    val event = Dcs.createEvent("LOCATION_ANOMALY_INCONSISTENT", "AccessPointSystem", "A")
                    event.putString("tile_id", it.tileId)
                    event.putLong("location_1_timestamp", it.timestamp1)
                    event.putFloat("location_1_accuracy", it.accuracy1)
                    event.putLong("location_2_timestamp", it.timestamp2)
                    event.putFloat("location_2_accuracy", it.accuracy2)
                    event.put("distance", it.distance.toDouble())
                    event.send()
                }
            }
        }
        // States are written only after every anomaly has been sent, and no-anomaly locations are
        // written before anomaly ones.
        tileLocationDb.setAnomalyCheckState(AnomalyCheckState.NO_ANOMALY_DETECTED, noAnomalyTiles)
        tileLocationDb.setAnomalyCheckState(AnomalyCheckState.ANOMALY_DETECTED, anomalyTiles)
        // Clearing is required because the action keeps reusing these same collections; leftovers
        // would be reported and written again at the next flush.
        anomalies.clear()
        anomalyTiles.clear()
        noAnomalyTiles.clear()
    }
}

/**
 * Locations read from the database at a time.
 */
private const val PAGE_SIZE = 500L

val locationAnomalyFinderClassName: String = LocationAnomalyFinder::class.java.name
