/*
 * Callback for a reverse ring event, given the node as a string.
 */
package com.garnoto.tile.reversering

interface ReverseRingListener {
    fun onReverseRingEvent(node: String)
}
