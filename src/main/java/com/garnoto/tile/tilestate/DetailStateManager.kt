/*
 * Derives one display state for a single tile from a stream of tile snapshots. Subclasses supply
 * computeDetailState, and observeDetailState reruns it whenever the tile state changes or
 * refreshSubject fires, caching each result in detailState before duplicates are dropped. The
 * shared helpers decide whether a tile is lost or out of range by comparing the user's last
 * location with the tile's last known position, and whether it is this phone's own tile.
 */
package com.garnoto.tile.tilestate

import android.location.Location
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.nodestate.TileState
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.time.TileClock
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.BiPredicate
import io.reactivex.subjects.BehaviorSubject

abstract class DetailStateManager(
    val tileId: String?,
    val tileClock: TileClock,
    val persistenceDelegate: PersistenceDelegate,
    val locationProvider: LocationProvider,
    val bleAccessHelper: BleAccessHelper,
    val tileStateProvider: TileStateProvider
) {

    /**
     * Created with a value, so combineLatest can emit as soon as the first tile state arrives;
     * subclasses push Unit to force a recompute with the same tile state.
     */
    val refreshSubject = BehaviorSubject.createDefault(Unit)

    open fun init() {}

    var detailState: TileDetailState = TileDetailState.NONE

    abstract fun computeDetailState(tileState: TileState): TileDetailState

    fun getLocationDetailState(tile: Tile, location: TileLocation?): TileDetailState {
        var isInRange = false
        if (location != null) {
            val latitude = location.latitude
            val longitude = location.longitude
            val accuracy = location.accuracy.toDouble()
            val userLocation = locationProvider.getLastLocation()
            // Nearby when the user is within the accuracy radius of the tile's last known location
            if (!(accuracy < 0.0) && userLocation != null) {
                val tileLocation = Location("Custom")
                tileLocation.latitude = latitude
                tileLocation.longitude = longitude
                // Both sides are divided by 1000, so this is a plain metres comparison: with
                // accuracy 50, a user 30 m away is in range and one 80 m away is not; a negative
                // accuracy or no user location leaves it out of range.
                isInRange = accuracy / 1000.0 >= tileLocation.distanceTo(userLocation) * 1.0 / 1000.0
            }
        }
        return if (tile.isLost) {
            if (isInRange) TileDetailState.LOST_NEARBY else TileDetailState.LOST_FAR
        } else {
            if (isInRange) TileDetailState.OOR_NEARBY else TileDetailState.OOR_FAR
        }
    }

    open fun observeDetailState(): Observable<Pair<String?, TileDetailState>> {
        // tileId must be non-null here or the !! throws; detailState is written before the
        // duplicate filter, so it holds every computed value, even ones that are not emitted.
        return Observable.combineLatest(
            tileStateProvider.observeTileState(tileId!!),
            refreshSubject,
            BiFunction { ts: TileState, _: Unit -> ts }
        ).map { state -> Pair<String?, TileDetailState>(tileId, computeDetailState(state)) }
            .doOnNext { pair -> detailState = pair.second }
            .distinctUntilChanged(BiPredicate { previous, current ->
                val oldPhase = previous.second
                val curPhase = current.second
                // Far and lost states are never treated as duplicates
                if (curPhase == TileDetailState.OOR_FAR || curPhase == TileDetailState.LOST_FAR || curPhase == TileDetailState.LOST_NEARBY)
                    false
                else
                    oldPhase == curPhase
            })
    }

    fun isPhoneTile(tile: Tile): Boolean {
        // The migratory UUID wins when it is non-empty; if both sources give an empty UUID, no
        // tile matches.
        var uuid = persistenceDelegate.getMigratoryPhoneTileUuid() ?: ""
        if (uuid.isEmpty()) {
            uuid = persistenceDelegate.getPhoneTileUuid()
        }
        return uuid.isNotEmpty() && uuid == tile.id
    }

    open fun destroy() {}

    companion object {

        @JvmStatic
        fun isDisassociatedOrHidden(tile: Tile): Boolean {
            return "DISASSOCIATED" == tile.status.name || !tile.visible
        }
    }
}
