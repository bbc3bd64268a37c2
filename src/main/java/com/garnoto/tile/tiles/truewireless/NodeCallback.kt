/*
 * A callback interface with a single no-argument hook that signals completion.
 */
package com.garnoto.tile.tiles.truewireless

interface NodeCallback {
    fun onComplete()
}
