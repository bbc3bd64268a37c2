/*
 * Declares the proximity-state callback and nested listener contracts that report a tile's detail
 * and proximity state by its UUID string.
 */
package com.garnoto.tile.tilestate;

import com.garnoto.tile.listeners.TileStateListener;

@Deprecated
public interface DetailStateDelegate {

    interface DetailStateListener extends TileStateListener {
        void onDetailStateChanged(String tileUuid, TileDetailState state, TileProximityState proximityState);
    }

    interface OngoingDetailStateListener extends DetailStateListener {
    }

    void onProximityStateChanged(TileProximityState state);
}
