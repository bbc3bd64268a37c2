package com.garnoto.tile.connect

import com.pelsaza.android.data.table.ConnectionState

/**
 * One device to keep connected. Lower connectPriority sorts first, and uiIndex breaks ties.
 */
data class ConnectionPriority(
    val macAddress: String,
    val tileId: String?,
    val connectionState: ConnectionState,
    val connectPriority: ConnectPriority,
    val uiIndex: Int
)
