package com.garnoto.tile.leftbehind.common

import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.table.Tile

/**
 * Says which of the user's tiles can get smart alerts, and changes a tile's alert places. The
 * phone itself is never offered.
 */
class LeftBehindEligibleTileProvider(
    val nodeCache: NodeCache,
    val smartAlertRepository: SmartAlertRepository,
    val leftBehindLogger: LeftBehindLogger,
    val leftBehindHeimdall: LeftBehindHeimdall
) {

    /**
     * The visible tiles, eligible or not, without the phone.
     */
    fun getTiles(): List<Tile> = nodeCache.getVisibleTiles().filter { !it.isPhoneTileType() }

    /**
     * (tile id, tile name) pairs of the visible tiles that are eligible.
     */
    fun getEligibleTiles(): List<Pair<String, String>> =
        getTiles().filter { isEligible(it.id) }.map { Pair(it.id, it.name) }

    /**
     * A node is eligible when it is known, visible, a tile or a group, and not the phone.
     */
    fun isEligible(nodeId: String): Boolean {
        val node = nodeCache.findNodeById(nodeId) ?: return false
        return node.visible && !node.isPhoneTileType() && (node.isTileType() || node.isGroupType())
    }

    /**
     * Turns alerts for one place on or off for a tile. The repository saves the change, logs it
     * and tells its listeners; notify is taken from the caller and changes nothing here.
     */
    fun updateTileLocation(tileId: String, placeId: String, enabled: Boolean, notify: Boolean) {
        if (enabled) {
            smartAlertRepository.updateAlertPlaceName(tileId, placeId)
        } else {
            smartAlertRepository.assignPlaceToTile(tileId, placeId)
        }
    }
}
