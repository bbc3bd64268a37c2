/*
 * Declares the lost-state operations on tiles: a local-only flag change, a server update that
 * reports through a listener, and a push-notification send.
 */
package com.garnoto.tile.markaslost

import com.pelsaza.android.network.GenericCallListener

interface LostTileDelegate {
    fun setTileIsLost(tileId: String, isLost: Boolean)

    fun updateTileIsLost(tileId: String, isLost: Boolean, listener: GenericCallListener)

    fun sendPushNotification(tileUuid: String, title: String, message: String,
                             listener: GenericCallListener)
}
