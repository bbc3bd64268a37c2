/*
 * Builds each tile's state stream from three database observables: the tile, its device and its
 * latest location.
 */
package com.garnoto.tile.tilestate

import com.garnoto.tile.nodestate.TileState
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableObserveOn

class TileStateProviderImpl(
    private val tileDb: TileDb,
    private val tileDeviceDb: TileDeviceDb,
    private val tileLocationDb: TileLocationDb,
    private val tileSchedulers: TileSchedulers
) : TileStateProvider {

    override fun observeTileState(tileId: String): ObservableObserveOn<TileState> {
        // Each new tile emission drops the previous combination and subscribes again to device and
        // location. combineLatest emits only after both have produced a value, and an absent
        // device or location becomes null in TileState.
        return tileDb.observeTile(tileId)
            .switchMap<TileState> { tile ->
                Observable.combineLatest(
                    tileDeviceDb.observeTileDevice(tileId),
                    tileLocationDb.observeLatestTileLocation(tileId)
                ) { deviceOptional, locationOptional ->
                    TileState(tile, locationOptional.valueOrNull, deviceOptional.valueOrNull)
                }
            }
            .observeOn(tileSchedulers.io2()) as ObservableObserveOn<TileState>
    }
}
