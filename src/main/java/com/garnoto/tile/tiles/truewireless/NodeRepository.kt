/*
 * syncNodes fetches, on the io2 scheduler, the nodes changed since lastNodesResponseTime, and
 * syncInProgress keeps requests from overlapping. On success it stores them through saveNodes,
 * advances the timestamp and notifies TilesListeners and nodeRepositoryObserver. saveNodes splits
 * a response into groups, tiles, relations and users. It replaces the stored sets on a full sync
 * and upserts on a partial one, and it publishes a changed root group id through
 * TrueWirelessPersistor. The stream properties read the dbs; those built with Observable.defer run
 * NodeRepositoryCallable with a selector from 0 to 4 only when subscribed, so each subscription
 * builds its stream afresh.
 */
package com.garnoto.tile.tiles.truewireless

import android.content.SharedPreferences
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tiles.truewireless.api.GroupsEndpoint
import com.garnoto.tile.tiles.truewireless.api.GroupsResult
import com.garnoto.tile.toa.TofuFileManager
import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.UserDb
import com.pelsaza.android.data.db.UserNodeRelationDb
import com.pelsaza.android.data.objectbox.Optional
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.User
import com.pelsaza.android.data.table.UserNodeRelation
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Nodes (groups and tiles), their user relations and users: fetched from the groups endpoint and
 * kept in the local dbs, which the streams below observe.
 */
class NodeRepository(
    val groupsApi: GroupsApi,
    val groupDb: GroupDb,
    val tileDb: TileDb,
    val userNodeRelationDb: UserNodeRelationDb,
    val userDb: UserDb,
    val trueWirelessPersistor: TrueWirelessPersistor,
    val authenticationDelegate: AuthenticationDelegate,
    val persistenceDelegate: PersistenceDelegate,
    val tilesListeners: TilesListeners,
    val tofuFileManager: TofuFileManager,
    val tileSchedulers: TileSchedulers,
    val sharedPreferences: SharedPreferences,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val tileDeviceCache: TileDeviceCache,
    val nodeRepositoryObserver: NodeRepositoryObserver
) {

    /**
     * Server time (ms) of the last nodes response; 0 asks the server for every node.
     */
    @Volatile
    var lastNodesResponseTime: Long = 0L

    /**
     * The node whose LIR claim is in progress; null once no claim is pending (set to null after
     * the claim is submitted).
     */
    @Volatile
    private var claimNodeId: String? = null

    fun setClaimNodeId(nodeId: String?) {
        claimNodeId = nodeId
    }

    /**
     * True while a nodes request is in flight; a second sync started meanwhile only reports
     * completion.
     */
    val syncInProgress = AtomicBoolean(false)

    /**
     * This is a getter, not a stored stream: each read asks groupDb for its observable again.
     */
    val groupsObservable: Observable<List<Group>>
        get() = groupDb.getAllGroupsObservable()

    val tilesObservable: Observable<List<Tile>>
        get() = tileDb.getAllTilesObservable()

    /**
     * The int picks which stream NodeRepositoryCallable builds: 0 here, 1 to 4 in the properties
     * below. The cast to Callable is unchecked, so the element type is not verified at compile
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    val homeNodesObservable: Observable<List<Node>>
        get() = Observable.defer(NodeRepositoryCallable(this, 0) as java.util.concurrent.Callable<Observable<List<Node>>>)

    @Suppress("UNCHECKED_CAST")
    val groupsAndTilesObservable: Observable<List<List<Node>>>
        get() = Observable.defer(NodeRepositoryCallable(this, 1) as java.util.concurrent.Callable<Observable<List<List<Node>>>>)

    @Suppress("UNCHECKED_CAST")
    val homeGroupsObservable: Observable<List<Group>>
        get() = Observable.defer(NodeRepositoryCallable(this, 2) as java.util.concurrent.Callable<Observable<List<Group>>>)

    @Suppress("UNCHECKED_CAST")
    val visibleTilesObservable: Observable<List<Tile>>
        get() = Observable.defer(NodeRepositoryCallable(this, 3) as java.util.concurrent.Callable<Observable<List<Tile>>>)

    @Suppress("UNCHECKED_CAST")
    val hiddenNodesObservable: Observable<List<Node>>
        get() = Observable.defer(NodeRepositoryCallable(this, 4) as java.util.concurrent.Callable<Observable<List<Node>>>)

    val userNodeRelationsObservable: Observable<List<UserNodeRelation>>
        get() = userNodeRelationDb.getRelationsObservable()

    val usersObservable: Observable<List<User>>
        get() = userDb.getUsersObservable()

    val allTilesList: List<Tile>
        get() = tileDb.getAllTilesList()

    /**
     * The visible nodes directly under the root group.
     */
    fun getNodesObservable(): Observable<List<Node>> = homeNodesObservable

    /**
     * combineLatest emits only after both the group and the tile streams have emitted once, then
     * again on every change to either. In each list the groups come before the tiles.
     */
    fun observeHomeNodes(rootId: String): Observable<List<Node>> =
        Observable.combineLatest(
            groupDb.observeVisibleChildrenOfParent(rootId),
            tileDb.observeVisibleChildrenOfParent(rootId)
        ) { groups, tiles -> groups + tiles }

    fun observeHomeGroups(rootId: String): Observable<List<Group>> =
        groupDb.observeVisibleChildrenOfParent(rootId)

    /**
     * Same combination as observeHomeNodes, but over hidden children.
     */
    fun observeHiddenHomeNodes(rootId: String): Observable<List<Node>> =
        Observable.combineLatest(
            groupDb.observeHiddenChildrenOfParent(rootId),
            tileDb.observeHiddenChildrenOfParent(rootId)
        ) { groups, tiles -> groups + tiles }

    fun observeTiles(): Observable<List<Tile>> = tilesObservable

    fun observeTile(tileId: String, status: Node.Status?, visible: Boolean?): Observable<Optional<Tile>> =
        tileDb.observeTileOptional(tileId, status, visible)

    /**
     * Maps each emission of PENDING tiles to their ids; for example, two pending tiles give a
     * two-element id list.
     */
    fun observePendingTileIds(): Observable<List<String>> =
        tileDb.observeTilesByStatus(Node.Status.PENDING).map { tiles -> tiles.map { it.id } }

    fun getTile(tileId: String): Tile? = tileDb.getTileById(tileId)

    /**
     * A null id returns null without touching the db. findTile returns the same lookup typed as
     * Node.
     */
    fun findTileById(tileId: String?): Tile? = if (tileId == null) null else tileDb.getTileById(tileId)

    fun findTile(tileId: String): Node? = tileDb.getTileById(tileId)

    fun getUserNodeRelationsByNodeId(nodeId: String): List<UserNodeRelation> =
        userNodeRelationDb.getUserNodeRelationsByNodeId(nodeId)

    fun setFirmwareVersion(tileId: String, firmwareVersion: String) {
        tileDb.setFirmwareVersion(tileId, firmwareVersion)
    }

    fun notifyTilesChanged() {
        tilesListeners.notifyTilesRefreshed()
    }

    /**
     * Fetches the nodes changed since [lastNodesResponseTime] and stores them. [callListener] hears
     * one outcome, as its callers read them: onSuccess once stored, onError when signed out or the
     * call fails, onComplete (not done) when a sync is already running.
     */
    fun syncNodes(callListener: GenericCallListener?) {
        // When signed out, no request is made and syncInProgress is left untouched.
        if (!authenticationDelegate.isLoggedIn) {
            callListener?.onError()
            return
        }
        // compareAndSet lets only one caller flip the flag from false to true. A concurrent caller
        // gets onComplete, and its request is dropped, not queued.
        if (!syncInProgress.compareAndSet(false, true)) {
            callListener?.onComplete()
            return
        }
        // The value is read once, so the full-or-partial choice in onSuccess matches the value
        // sent to the server. Example: the first sync sends 0, is saved as a full sync, then
        // stores timestamp_ms, so the next call is partial.
        val since = lastNodesResponseTime
        // Only the client uuid and timestamp from these header fields are sent with the request.
        val headerFields = groupsApi.getHeaderFields("%s/users/groups")
        // doFinally clears syncInProgress after success or error, and also on disposal, so a later
        // syncNodes can run. In onSuccess the nodes are saved before the timestamp advances and
        // before any listener is told.
        groupsApi.networkDelegate.getService(GroupsEndpoint::class.java)
            .getGroups(headerFields.clientUuid, headerFields.timestamp, since)
            .subscribeOn(tileSchedulers.io2())
            .doFinally { syncInProgress.set(false) }
            .subscribeBy(
                onError = {
                    Timber.e(it, "syncNodes failed")
                    callListener?.onError()
                },
                onSuccess = { response ->
                    saveNodes(response.result, since == 0L)
                    lastNodesResponseTime = response.timestamp_ms
                    persistenceDelegate.setHasSeenUserTilesResponse(true)
                    notifyTilesChanged()
                    nodeRepositoryObserver.notifyNodesChanged(false)
                    callListener?.onSuccess()
                }
            )
    }

    /**
     * A full response replaces what is stored; a partial one only adds and updates.
     */
    private fun saveNodes(result: GroupsResult, fullSync: Boolean) {
        val nodes = result.nodes.values
        val groups = nodes.filter { it.nodeType == Node.NodeType.GROUP }.toSet<Group>()
        // Every node whose type is not GROUP is stored as a tile.
        val tiles = nodes.filter { it.nodeType != Node.NodeType.GROUP }.toSet<Tile>()
        val relations = result.userNodeRelationships.values.toSet<UserNodeRelation>()
        // A response without users gives an empty set, which is still passed to synchronizeUsers.
        val users = result.users?.values?.toSet<User>() ?: emptySet()
        if (fullSync) {
            groupDb.synchronizeGroups(groups)
            tileDb.synchronizeTiles(tiles)
            userNodeRelationDb.synchronizeUserNodeRelations(relations)
            userDb.synchronizeUsers(users)
        } else {
            groups.forEach { groupDb.saveGroup(it) }
            tiles.forEach { tileDb.saveTile(it) }
            userNodeRelationDb.saveRelations(relations)
            // Users are synchronized on partial syncs too, not only added or updated.
            userDb.synchronizeUsers(users)
        }
        val rootId = result.rootId
        // The root id is written only when present and different from the stored one; an unchanged
        // id causes no write and no emission. Preferences are updated before idPublisher emits.
        if (!rootId.isNullOrEmpty() && rootId != trueWirelessPersistor.getRootGroupId()) {
            trueWirelessPersistor.getSharedPreferences().edit()
                .putString(TrueWirelessPersistor.Keys.ROOT_GROUP_ID, rootId)
                .apply()
            trueWirelessPersistor.idPublisher.onNext(rootId)
        }
    }
}
