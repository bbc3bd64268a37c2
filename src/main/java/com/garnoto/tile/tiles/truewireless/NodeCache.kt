/*
 * Declares an in-memory view of the user's nodes (tiles and groups), users and user-node
 * relations, plus per-tile setters and a list of tile ids whose battery was replaced.
 * NodeCacheImpl fills it from repository streams, and its setters go straight to the tile
 * database.
 */
package com.garnoto.tile.tiles.truewireless

import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.User
import com.pelsaza.android.data.table.UserNodeRelation
import com.pelsaza.android.network.GenericCallListener

interface NodeCache {

    fun getVisibleTiles(): List<Tile>

    /**
     * In NodeCacheImpl this reads the repository until the first tile list is cached, whereas
     * getTileById reads only the cache.
     */
    fun findTileById(tileId: String?): Tile?

    fun findNodeById(nodeId: String?): Node?

    fun getHomeNodes(): List<Node>

    /**
     * NodeCacheImpl returns its own mutable list, so callers that change it change the cache.
     */
    fun getBatteryReplacedTileIds(): ArrayList<String>

    fun syncUserTiles2(callListener: GenericCallListener?)

    /**
     * Resolves the node's ancestor that sits directly under the root group, or null if none is
     * found.
     */
    fun findAssociatedNode(nodeId: String): Node?

    fun getPendingDisassociatedTileIds(): List<String>

    /**
     * NodeCacheImpl treats a null list as empty.
     */
    fun removeTiles(associatedDissociatedTileIds: List<String>?)

    fun getTileById(tileId: String?): Tile?

    fun clearBatteryReplacedTiles()

    fun getHiddenNodes(): List<Node>

    fun setIsLost(tileId: String, isLost: Boolean)

    fun setNoOneElseConnected(tileId: String)

    fun setSomeoneElseConnected(tileId: String, userUuid: String?, firstName: String?, lastName: String?)

    fun removeTileBatteryReplaced(tileId: String?)

    fun setTileRingState(tileId: String, tileRingState: Tile.TileRingState)

    fun setUiIndex(tileId: String, index: Int)

    fun setVolume(tileId: String, volume: String)

    fun setLastTimeConnectionEventOccurred(tileId: String, timeInMillis: Long)

    fun setCardMinimized(tileId: String, isMinimized: Boolean)

    fun setReverseRingable(tileId: String, ringable: Boolean)

    fun setPriorityAffectedTime(tileId: String, timeInMillis: Long)

    /**
     * Writes the given user tile to the tile database; the setters above already write through,
     * so a null tile leaves the database as it is.
     */
    fun saveUserTileToDb(tile: Tile?)

    fun addBatteryReplacedTile(tileId: String)

    fun getUserById(userId: String?): User?

    fun getUserNodeRelations(nodeId: String): List<UserNodeRelation>

    /**
     * Returns the users named as otherUserId in the node's relations.
     */
    fun getUsersForNode(nodeId: String): ArrayList<User>
}
