/*
 * A single callback that hands a raw JSON message string to its implementer.
 */
package com.garnoto.tile.replacements.web

interface TileWebMessageHandler {
    fun postMessage(messageJson: String)
}
