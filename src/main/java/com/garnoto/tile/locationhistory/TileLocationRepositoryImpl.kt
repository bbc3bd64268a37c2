/*
 * Keeps an in-memory map of each Tile's most recent location and, while a user is logged in and
 * the app is in the foreground, polls the server for Tile states. On app start it registers a
 * listener on the location db and reloads the newest stored locations whenever the list of node
 * ids changes. Both paths go through putLatestLocation, which keeps only the entry with the later
 * end timestamp. Each sync stores the server results in the db, updates changed mark-as-lost
 * priority states of stored Tiles and reports visible locations. Login and foreground start a
 * 30-second schedule; logout and background cancel it.
 */
package com.garnoto.tile.locationhistory

import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.locationhistory.api.TileStateResult
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.db.TileLocationAddedListener
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.mapEach

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TileLocationRepositoryImpl(
    private val tileLocationDb: TileLocationDb,
    private val nodeRepository: NodeRepository,
    private val tileStatesApi: TileStatesApi,
    private val lastVisibleLocationTracker: LastVisibleLocationTracker,
    private val tileClock: TileClock,
    private val tileSchedulers: TileSchedulers,
    private val executor: ScheduledExecutorService,
    private val authenticationDelegate: AuthenticationDelegate
) : TileLocationRepository, AppLifecycleObject {

    /**
     * Keyed by tileId, holding at most one location per Tile: the one with the greatest
     * endTimestamp seen so far.
     */
    private val latestTileLocationMap = mutableMapOf<String, TileLocation>()
    /**
     * Handle to the repeating sync task; null while no schedule is active.
     */
    private var syncFuture: ScheduledFuture<*>? = null
    /**
     * Replaced on every sync tick, so only the latest request can be disposed on logout or
     * background.
     */
    var stateDisposable: Disposable? = null
    private val tileLocationAddedListener = object : TileLocationAddedListener {
        override fun onTileLocationsAdded(tileLocations: Collection<TileLocation>) {
            tileLocations.forEach { putLatestLocation(it) }
        }
    }

    /**
     * Check if the [location] is a more recent location than the one already mapped for its Tile.  If it is
     * or if we don't have one yet, update the Map.
     */
    private fun putLatestLocation(location: TileLocation) {
        val tileId = location.tileId
        val currentLatest = latestTileLocationMap[tileId]
        // The comparison is strict, so a location with an equal end timestamp keeps the existing
        // entry: with a stored end of 1000, a new 1000 is ignored and a new 1500 replaces it.
        if (currentLatest == null || currentLatest.endTimestamp < location.endTimestamp) {
            latestTileLocationMap[tileId] = location
        }
    }

    /**
     * Returns a copy, so callers are not affected by later changes to the map.
     */
    override fun getTileLocations(): List<TileLocation> = latestTileLocationMap.values.toList()

    /**
     * Fetches every Tile's state and picks the one for tileId, failing if it is absent; it leaves
     * the map and db untouched.
     */
    override fun loadTileLocation(tileId: String): Single<TileStateResult> = tileStatesApi.getTileStates()
        .subscribeOn(tileSchedulers.io2())
        .flatMap { response ->
            val result = response.results.find { it.tileId == tileId }
            if (result != null) Single.just(result)
            else Single.error(IllegalArgumentException("No location found for tileId=$tileId"))
        }

    /**
     * For a Group, children without a cached location are skipped and the newest remaining one by
     * endTimestamp wins; with none left the result is null.
     */
    override fun getLastTileLocation(node: Node): TileLocation? =
        when (node) {
            is Tile -> getTileLocation(node.id)
            is Group -> node.childIds.mapNotNull(::getTileLocation).maxByOrNull { it.endTimestamp }
            else -> null
        }

    override fun getTileLocation(tileId: String): TileLocation? =
        latestTileLocationMap[tileId]

    override fun syncTileStates(): Disposable {
        Timber.d("syncTileStates()")
        // Errors are only logged; the returned disposable lets the caller cancel the request.
        return tileStatesApi.getTileStates().subscribeOn(tileSchedulers.io2()).subscribeBy(
            onError = {
                Timber.w("Failed to update Tile last place seen locations. errorMsg=${it.localizedMessage}")
            },
            onSuccess = { response ->
                Timber.d("syncTileLocations: size=${response.results.size}")

                val tileStates = response.results

                // map of <tileId, tile markAsLostState ref from the latest fetch from server>
                val latestMarkAsLostStateMap = tileStates.associate {
                    // If the response lists a tileId twice, associate keeps the later entry.
                    it.tileId to Tile.MarkAsLostState(it.markAsLost.isLost, it.markAsLost.isOwnerContactProvided)
                }

                // add as TileLocation into db
                tileLocationDb.addTileLocations(tileStates)

                // find any tile where the MarkAsLostState differs from the current one
                val now = tileClock.currentTimeMillis()
                var shouldNotifyTilesChanged = false
                val tileDb = nodeRepository.tileDb
                val tileMap = tileDb.getAllTilesList().associateBy { it.id }
                val updatePriorityStates = latestMarkAsLostStateMap.mapNotNull { (tileId, newPriorityState) ->
                    val tile = tileMap[tileId] ?: return@mapNotNull null
                    // Tiles not stored locally, or whose lost state is unchanged, produce no
                    // update.
                    if (newPriorityState == tile.getMarkAsLostState()) return@mapNotNull null

                    // True when the stored Tile is not lost and the server state is lost; only this
                    // case triggers notifyTilesChanged.
                    val isMarkingLost = !tile.isLost && newPriorityState.isLost
                    shouldNotifyTilesChanged = shouldNotifyTilesChanged || isMarkingLost
                    // Clearing a lost Tile that has no positive affected time keeps it at 0; any
                    // other change stamps now. A lost Tile at 0 reported not lost gets 0, while
                    // one at 5000 gets now.
                    val priorityAffectedTime = if (tile.isLost && !newPriorityState.isLost && tile.priorityAffectedTime <= 0L) 0L else now
                    Tile.PriorityState(tileId, newPriorityState, priorityAffectedTime)
                }
                if (updatePriorityStates.isNotEmpty()) {
                    // Changed states are written as one batch, and only when there is at least
                    // one.
                    tileDb.updatePriorityStates(updatePriorityStates)
                }

                if (shouldNotifyTilesChanged) {
                    nodeRepository.notifyTilesChanged()
                }

                // update the last location of any visible Tiles
                lastVisibleLocationTracker.trackLastVisibleLocation(latestTileLocationMap)
            }
        )
    }

    private fun startPeriodicSync() {
        // Cancelling first keeps login and foreground from stacking two schedules.
        syncFuture?.cancel(true)
        // The first sync runs at once, then every 30 seconds.
        syncFuture = executor.scheduleAtFixedRate(
            { stateDisposable = syncTileStates() },
            0, // initial delay
            30, // repeat interval
            TimeUnit.SECONDS // time unit
        )
    }

    override fun onAppStart() {
        tileLocationDb.registerListener(tileLocationAddedListener)
        // distinctUntilChanged compares whole id lists, so the db is queried again only when the
        // set or order of node ids changes.
        nodeRepository.getNodesObservable().mapEach { it.id }.distinctUntilChanged().subscribeBy { tileIds ->
            Timber.d("tileIds changed: size=${tileIds.size}")
            tileLocationDb.getMostRecentTileLocations(tileIds).forEach {
                putLatestLocation(it)
            }
        }
    }

    override fun onLogIn(userId: String) {
        startPeriodicSync()
    }

    override fun reset() {
        // The cache is emptied at once but the db only later, and any running sync schedule is
        // left in place.
        latestTileLocationMap.clear()
        // The db is cleared off the calling thread, on the repository's executor.
        executor.execute { tileLocationDb.clear() }
    }

    override fun onLogOut() {
        syncFuture?.cancel(true)
        syncFuture = null
        stateDisposable?.dispose()
        stateDisposable = null
    }

    override fun onAppForeground() {
        // Without a logged-in user, returning to the foreground starts no polling.
        if (!authenticationDelegate.isLoggedIn) return
        startPeriodicSync()
    }

    override fun onAppBackground() {
        // Going to the background stops polling just as logout does; cancel(true) may interrupt a
        // tick in progress.
        syncFuture?.cancel(true)
        syncFuture = null
        stateDisposable?.dispose()
        stateDisposable = null
    }
}
