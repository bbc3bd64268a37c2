/*
 * Builds a live, sorted list of node states by joining the filtered node list with location and
 * device rows for the tiles it covers, premium protection and battery recovery maps, and saved
 * contact info. Node ids feed two database queries that restart whenever the id set changes. Every
 * source is merged with combineLatest, so any change rebuilds and re-sorts the whole list. The
 * result is computed on the io2 scheduler, delivered on the main thread and shared among
 * concurrent subscribers.
 */
package com.garnoto.tile.nodestate

import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tag.TagManager
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.sharedprefs.ObservablePersistenceDelegate
import com.pelsaza.android.data.sharedprefs.types.UniversalContactInfo
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.utils.android.TileSchedulers
import com.pelsaza.utils.rx.share as shareRefCounted
import io.reactivex.Observable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.Callable

class NodeStateProvider(
    private val nodeRepository: NodeRepository,
    private val batteryRecoveryManager: BatteryRecoveryManager,
    private val lirManager: LirManager,
    private val nodeHelper: NodeHelper,
    private val tileLocationDb: TileLocationDb,
    private val tileSchedulers: TileSchedulers,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val nodeStateComparator: NodeStateComparator,
    private val tileDeviceDb: TileDeviceDb,
    private val observablePersistenceDelegate: ObservablePersistenceDelegate,
    private val tagManager: TagManager
) {

    /**
     * Defer runs buildNodeStateObservable at subscribe time rather than at construction, once for
     * each subscribe call.
     */
    val nodeStateObservable: Observable<List<NodeState>> =
        Observable.defer(Callable { buildNodeStateObservable(this) })

    companion object {
        private fun buildNodeStateObservable(provider: NodeStateProvider): Observable<List<NodeState>> {
            val filteredNodesObservable = provider.nodeRepository
                .getNodesObservable()
                .map { nodes -> provider.tagManager.filterNodes(nodes) }

            // Expands groups into their child ids, so a group with children a and b plus a node c
            // yields [a, b, c]; distinctUntilChanged keeps the queries below from restarting when
            // nodes change but the ids do not.
            val homeTileIdsObservable = filteredNodesObservable.map { nodes ->
                nodes.flatMap { node ->
                    if (node is Group) node.childIds else listOf(node.id)
                }
            }.distinctUntilChanged()


            // switchMap drops the previous query when a new id list arrives, so only rows for the
            // current ids are emitted.
            val locationObservable = homeTileIdsObservable.switchMap(provider.tileLocationDb::observeLatestTileLocations)

            val tileDeviceObservable = homeTileIdsObservable.switchMap(provider.tileDeviceDb::observeTileDevices)

            // Starting with an empty map lets combineLatest emit before the first real map
            // arrives, since it waits for every source.
            val protectStatusMapObservable = provider.lirManager.protectStatusMapSubject()
                .startWith(emptyMap<String, Tile.ProtectStatus>())

            val batteryRecoveryDataMapObservable = provider.batteryRecoveryManager.observeRecoveryDataMap()
                .startWith(emptyMap<String, BatteryRecoveryData>())


            // On each subscription change, premium availability is checked again; when it is
            // unavailable, a single pair of empty maps leaves every node without protect or
            // recovery state.
            val premiumProtectPairObservable = provider.subscriptionDelegate.observeSubscriptionChanges()
                .flatMap {
                    if (provider.lirManager.isPremiumProtectAvailable()) {
                        Observables.combineLatest(protectStatusMapObservable, batteryRecoveryDataMapObservable)
                    } else {
                        Observable.just(Pair(emptyMap<String, Tile.ProtectStatus>(), emptyMap<String, BatteryRecoveryData>()))
                    }
                }

            // Seeding with EMPTY keeps missing contact info from holding back the combined list.
            val contactInfoObservable = provider.observablePersistenceDelegate
                .createUniversalContactInfoObservable()
                .startWith(UniversalContactInfo.EMPTY)

            // Fires only after all five sources have emitted; distinctUntilChanged then drops
            // lists that are equal, by data-class equality, to the previous one.
            return Observable.combineLatest(
                filteredNodesObservable,
                locationObservable,
                tileDeviceObservable,
                premiumProtectPairObservable,
                contactInfoObservable,
                Function5 { nodes: List<Node>, locations: List<LocalTileLocation>, tileDevices: List<TileDevice>, protectStatusPair: Pair<Map<String, Tile.ProtectStatus>, Map<String, BatteryRecoveryData>>, contactInfo: UniversalContactInfo ->
                    val (premiumProtectStatusMap, batteryRecoveryDataState) = protectStatusPair
                    // Each node takes its first tile; location and device are the first rows whose
                    // tileId equals that tile's id, while protect and recovery state are looked up
                    // by the node's own id.
                    nodes.map { node ->
                        val tile = provider.nodeHelper.getFirstTile(node)
                        val isMaximized = provider.nodeHelper.hasMaximizedCard(node)
                        NodeState(
                            node = node,
                            isMaximized = isMaximized,
                            tileState = TileState(
                                tile = tile,
                                tileLocation = locations.firstOrNull {
                                    it.tileId == tile?.id
                                },
                                tileDevice = tileDevices.firstOrNull {
                                    it.tileId == tile?.id
                                }
                            ),
                            protectStatus = premiumProtectStatusMap[node.id],
                            batteryRecoveryState = batteryRecoveryDataState[node.id]?.state,
                            contactInfo = contactInfo
                        )
                    }.sortedWith(provider.nodeStateComparator)
                }
            )
                .distinctUntilChanged()
                .subscribeOn(provider.tileSchedulers.io2())
                .observeOn(provider.tileSchedulers.mainThread())
                .shareRefCounted()
        }
    }
}
