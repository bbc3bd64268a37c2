/*
 * Holds one ranking entry for a device; priority and uiIndex are the sort keys, and the tile id
 * may be null.
 */
package com.garnoto.tile.ble.connect

import com.pelsaza.android.data.table.ConnectionState

data class ConnectionPriority(
    val macAddress: String,
    val tileId: String?,
    val connectionState: ConnectionState,
    val priority: Int,
    val uiIndex: Int
)
