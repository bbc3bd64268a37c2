/*
 * Callback contract for an incoming remote-control request for a tile.
 */
package com.garnoto.tile.remotering

interface RemoteControlDelegate {

    fun onRemoteControlRequest(
        streamTileId: String?,
        channel: String?,
        serverTs: String?,
        sessionId: String?,
        body: String?
    )
}
