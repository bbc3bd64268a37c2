/*
 * Bundles one node with the tile, location, device, protection, recovery and contact data shown
 * for it, plus whether its card is maximized.
 */
package com.garnoto.tile.nodestate

import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile

data class NodeState(
    val node: Node,
    val tileState: TileState,
    val protectStatus: Tile.ProtectStatus?,
    val batteryRecoveryState: BatteryRecoveryData.State?,
    val isMaximized: Boolean,
    val contactInfo: UniversalContactInfo
)
