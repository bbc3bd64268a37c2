/*
 * Contract for supplying a node id that may be null, so callers must handle a missing id.
 */
package com.garnoto.tile.di.modules

interface NodeIdProvider {
    fun getNodeId(): String?
}
