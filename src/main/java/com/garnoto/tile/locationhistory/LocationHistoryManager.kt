package com.garnoto.tile.locationhistory

import app.tile.locationsync.LocationHistoryFetcher
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.time.TileClock
import io.reactivex.Completable
import timber.log.Timber

/**
 * Fully qualified JVM name of LocationHistoryManager, computed once.
 */
val locationHistoryManagerClassName: String = LocationHistoryManager::class.java.name

/**
 * Syncs the location history of a Tile from the server into [tileLocationDb] and keeps the stored
 * history within the number of days the location history feature allows.
 */
class LocationHistoryManager(
    val tileLocationDb: TileLocationDb,
    val locationHistoryEndpoint: LocationHistoryApi,
    val locationHistoryFeatureManager: LocationHistoryFeatureManager,
    val tileClock: TileClock
) : LocationHistoryDelegate, AppLifecycleObject {

    /**
     * The sync window covers the last 30 days. Pages are fetched backwards from now by
     * [LocationHistoryFetcher], and each page is stored as it arrives.
     */
    override fun synchronizeLocationHistory(tileId: String): Completable = Completable.defer {
        val end = tileClock.currentTimeMillis()
        // Sync window covers the last 30 days
        val start = end - SYNC_WINDOW_MILLIS
        Timber.d("[tid=$tileId] Location History sync v1: start=$start end=$end")
        LocationHistoryFetcher(this, tileId, start, end).call()
    }

    /**
     * Locations older than the history limit are dropped, but for the last place seen of each
     * Tile.
     */
    override fun onAppStart() {
        val cutoff = tileClock.currentTimeMillis() - locationHistoryFeatureManager.getMaxHistoryDays() * DAY_MILLIS
        Timber.d("Pruning location history before $cutoff")
        tileLocationDb.deleteBeforeTimestampExceptLps(cutoff)
    }

    private companion object {
        const val DAY_MILLIS = 86_400_000L
        const val SYNC_WINDOW_MILLIS = 2_592_000_000L
    }
}
