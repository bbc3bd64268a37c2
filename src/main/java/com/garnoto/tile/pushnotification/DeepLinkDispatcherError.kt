/*
 * Error that deep-link handlers throw when a link's tile id has no cached node.
 */
package com.garnoto.tile.pushnotification

sealed class DeepLinkDispatcherError : Exception() {
    object TileNotFound : DeepLinkDispatcherError()
}
