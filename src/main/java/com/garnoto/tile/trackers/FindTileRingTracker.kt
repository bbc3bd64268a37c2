package com.garnoto.tile.trackers

interface FindTileRingTracker {
    /**
     * Call in order to tell the tracker to track the start request of a ring. If
     * another call comes in for a tileId (with or without a stop request), the
     * call is ignored until we stop it.
     */
    fun startRing(tileId: String, source: String?, screen: String?, senderUuid: String?) {
    }

    /**
     * Both methods have empty default bodies, so an implementation only overrides what it tracks.
     */
    fun cancelRing(tileId: String) {
    }
}
