/*
 * Holds in-memory snapshots of groups, tiles, visible tiles, home and hidden nodes,
 * pending-disassociated tile ids, users and user-node relations, each replaced whole when its
 * NodeRepository stream emits on the io2 scheduler. onAppInitialize must run first to start those
 * subscriptions; until then the getters return empty collections, and findTileById reads the
 * repository until the first tile list arrives. Writes skip the snapshots and go to tileDb, so a
 * cached tile shows a write only after the tiles stream emits again. The battery-replaced list
 * exists only in memory and is cleared when the app goes to the background.
 */
package com.garnoto.tile.tiles.truewireless

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.User
import com.pelsaza.android.data.table.UserNodeRelation
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.Executor
import timber.log.Timber

class NodeCacheImpl(private val nodeRepository: NodeRepository,
                    workExecutor: Executor,
                    private val trueWirelessPersistor: TrueWirelessPersistor,
                    private val tileSchedulers: TileSchedulers)
    : NodeCache, AppLifecycleObject {

    /**
     * Collects the subscriptions started in onAppInitialize.
     */
    private val disposables = CompositeDisposable()
    /**
     * This is set on the first tiles emission and is never reset.
     */
    private var tilesLoaded: Boolean = false

    /**
     * Every snapshot field below is reassigned with a new collection on each emission rather than
     * changed in place.
     */
    private var groupsById = mapOf<String, Group>()
    private var tilesById = mapOf<String, Tile>()
    private var visibleTiles = listOf<Tile>()
    private var homeNodes = listOf<Node>()
    private var hiddenNodes = listOf<Node>()
    private var pendingDisassociatedTileIds = listOf<String>()
    /**
     * Duplicates are allowed here; getBatteryReplacedTileIds hands out this same list.
     */
    private val batteryReplacedTileIds = ArrayList<String>()
    private var users = listOf<User>()
    private var userNodeRelationsById = mapOf<String,UserNodeRelation>()
    private var usersById = mapOf<String, User>()

    /**
     * Tiles are checked before groups, so an id present in both maps resolves to the tile; a null
     * id matches nothing.
     */
    override fun findNodeById(nodeId: String?) = tilesById[nodeId] ?: groupsById[nodeId]

    override fun getVisibleTiles() = visibleTiles

    // Until the tile cache is filled, tiles are read from the repository
    override fun findTileById(tileId: String?) = if (tileId == null) null
    else if (!tilesLoaded) nodeRepository.getTile(tileId)
    else tilesById[tileId]

    override fun getHomeNodes() = homeNodes

    override fun getBatteryReplacedTileIds() = batteryReplacedTileIds

    override fun getPendingDisassociatedTileIds() = pendingDisassociatedTileIds

    /**
     * A null list becomes empty before it reaches tileDb.
     */
    override fun removeTiles(associatedDissociatedTileIds: List<String>?) = nodeRepository.tileDb.removeTiles(associatedDissociatedTileIds.orEmpty())

    override fun getTileById(tileId: String?) = tilesById[tileId]

    override fun clearBatteryReplacedTiles() = batteryReplacedTileIds.clear()

    override fun getHiddenNodes() = hiddenNodes

    override fun setIsLost(tileId: String, isLost: Boolean) = nodeRepository.tileDb.setIsLost(tileId, isLost)

    override fun setNoOneElseConnected(tileId: String) = nodeRepository.tileDb.setNoOneElseConnected(tileId)

    /**
     * removeAll drops every copy of the id, including duplicates added earlier.
     */
    override fun removeTileBatteryReplaced(tileId: String?) { batteryReplacedTileIds.removeAll { tileId == it } }

    override fun setTileRingState(tileId: String,tileRingState: Tile.TileRingState) = nodeRepository.tileDb.setTileRingState(tileId, tileRingState)

    /**
     * Null user fields are written as empty strings.
     */
    override fun setSomeoneElseConnected(tileId: String,userUuid: String?, firstName: String?, lastName: String?) = nodeRepository.tileDb.setSomeoneElseConnected(tileId, userUuid.orEmpty(), firstName.orEmpty(), lastName.orEmpty())

    override fun setUiIndex(tileId: String, index: Int) = nodeRepository.tileDb.setUiIndex(tileId, index)

    override fun getUserById(userId: String?) = usersById[userId]

    override fun setVolume(tileId: String, volume: String) = nodeRepository.tileDb.setVolume(tileId, volume)

    override fun addBatteryReplacedTile(tileId: String) { batteryReplacedTileIds.add(tileId) }

    override fun setLastTimeConnectionEventOccurred(tileId: String, timeInMillis: Long) = nodeRepository.tileDb.setLastTimeConnectionEventOccurred(tileId, timeInMillis)

    override fun setCardMinimized(tileId: String, isMinimized: Boolean) = nodeRepository.tileDb.setCardMinimized(tileId, isMinimized)

    override fun setReverseRingable(tileId: String, ringable: Boolean) = nodeRepository.tileDb.setReverseRingable(tileId, ringable)

    override fun setPriorityAffectedTime(tileId: String, timeInMillis: Long) = nodeRepository.tileDb.setPriorityAffectedTime(tileId, timeInMillis)

    override fun saveUserTileToDb(tile: Tile?) {
        if (tile != null) {
            nodeRepository.tileDb.saveTile(tile)
        }
    }

    override fun syncUserTiles2(callListener: GenericCallListener?) {
        Timber.d("syncUserTiles()")
        nodeRepository.syncNodes(callListener)
    }

    override fun getUserNodeRelations(nodeId: String): List<UserNodeRelation> {
        // An id that is neither a cached tile nor a cached group gives an empty list.
        val node = findNodeById(nodeId) ?: return emptyList()
        val relationsById = mutableMapOf<String, UserNodeRelation>()
        userNodeRelationsById.forEach {
            // Only relations listed in the node's userNodeRelationIds are kept; a listed id with
            // no cached relation is skipped.
            if (node.userNodeRelationIds.contains(it.key)) {
                relationsById[it.key] = it.value
            }
        }
        return relationsById.values.toList()
    }

    override fun getUsersForNode(nodeId: String): ArrayList<User> {
        val userIds = getUserNodeRelations(nodeId).map {it.otherUserId}
        // The result follows the order of the cached users list. For example, relations pointing
        // at B and C with cached users [A, B, C] give [B, C].
        return users.filterTo(ArrayList()) { userIds.contains(it.id) }
    }

    override fun onAppBackground() {
        clearBatteryReplacedTiles()
    }

    override fun onAppInitialize() {
        // Each subscription uses Functions.ON_ERROR_MISSING, so an error goes to
        // RxJavaPlugins.onError as OnErrorNotImplementedException, and that stream stops updating
        // its snapshot.
        nodeRepository.groupsObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { groups -> groupsById = groups.associateBy { it.id } },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.tilesObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { tiles ->
                    tilesById = tiles.associateBy { it.id }
                    // This is set after tilesById is assigned, so findTileById switches to the
                    // cache only once the cache holds the first list.
                    tilesLoaded = true
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.visibleTilesObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { tiles -> visibleTiles = tiles},
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.homeNodesObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { nodes -> homeNodes = nodes },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.hiddenNodesObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { nodes -> hiddenNodes = nodes },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        // This stream comes from tileDb rather than a repository observable, and only the tile ids
        // are kept.
        nodeRepository.tileDb.observeTilesByStatus(Node.Status.PENDING_DISASSOCIATED)
            .observeOn(tileSchedulers.io2())
            .subscribe(
                { tiles -> pendingDisassociatedTileIds = tiles.map { it.id } },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.userNodeRelationsObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { userNodeRelations ->
                    userNodeRelationsById = userNodeRelations.associateBy { it.id }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
            .also { disposables.add(it) }

        nodeRepository.usersObservable.observeOn(tileSchedulers.io2())
            .subscribe(
                { users ->
                    this.users = users
                    // The list is kept alongside the map because getUsersForNode filters it in
                    // order.
                    usersById = users.associateBy { it.id }
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            ).also { disposables.add(it) }

        Timber.d("nodeCache start")
    }

    /**
     * The start id is pre-marked as visited, so a parent chain that loops back to it stops.
     */
    override fun findAssociatedNode(nodeId: String) = findNodeInAncestors(nodeId, setOf(nodeId))

    // Walks up the parents until a node directly under the root group is found;
    // among several candidates the one with the lowest uiIndex wins.
    private fun findNodeInAncestors(nodeId: String, visitedNodeIds: Set<String>): Node? {
        // The root group id is read again on every recursive call.
        val rootGroupId = trueWirelessPersistor.getRootGroupId()
        val node = findNodeById(nodeId) ?: return null
        // A node with the root group among its parents is returned at once, even if it has other
        // parents.
        if (node.parentIds.contains(rootGroupId)) {
            return node
        } else {
            // Each branch carries only its own path as the visited set, so cycles end but an
            // ancestor reachable by two paths is walked twice. For example, X with parents P1
            // (uiIndex 2) and P2 (uiIndex 1), both under the root, returns P2; if no branch
            // reaches the root the result is null.
            return node.parentIds
                .filter { !visitedNodeIds.contains(it) }
                .mapNotNull { findNodeInAncestors(it, visitedNodeIds + it) }
                .minByOrNull { it.uiIndex }
        }
    }
}
