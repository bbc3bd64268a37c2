package com.garnoto.tile.nux.postactivation

/**
 * The host of the "ring your Tile" screen.
 */
interface NuxPostActivationRingTileInteractionListener {
    /** The new Tile asked for a ring (app/tile/tasks/TaskRunnable 27). */
    fun onRingRequestedFromTile(tileUuid: String)
}
