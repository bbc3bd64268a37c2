/*
 * Callback for a reverse ring from the tile with the given UUID.
 */
package com.garnoto.tile.listeners

interface ReverseRingListener {
    fun onReverseRing(tileUuid: String)
}
