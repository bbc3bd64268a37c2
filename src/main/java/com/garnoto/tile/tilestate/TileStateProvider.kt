/*
 * Supplies a stream of a tile's combined state, keyed by tile id.
 */
package com.garnoto.tile.tilestate

import com.garnoto.tile.nodestate.TileState
import io.reactivex.internal.operators.observable.ObservableObserveOn

interface TileStateProvider {
    fun observeTileState(tileId: String): ObservableObserveOn<TileState>
}
