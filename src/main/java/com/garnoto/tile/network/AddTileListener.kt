package com.garnoto.tile.network

/**
 * Result of adding a tile to the account: added, cancelled (failed), already associated with
 * another account, or started (the server already knows the add).
 */
interface AddTileListener {

    fun onTileAdded()

    fun onTileAddCancelled()

    fun onTileAddStarted() {
    }

    fun onTileAlreadyAssociated() {
    }

    /**
     * Empty bodies, for callers that need no result.
     */
    class Stub : AddTileListener {
        override fun onTileAdded() {
        }

        override fun onTileAddCancelled() {
        }
    }
}
