/*
 * Keeps one detail state manager for each tile in the repository's tile list, and answers
 * detail-state lookups by tile id. After onAppStart subscribes, each accepted tile list destroys
 * all current managers. It then rebuilds the list through the factory, initializing each manager,
 * and finally tells the registered listeners.
 */
package com.garnoto.tile.tilestate

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.pelsaza.android.data.table.Tile
import io.reactivex.internal.functions.Functions
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.WeakHashMap

class TileEventManager(
    private val nodeRepository: NodeRepository,
    private val stateManagerFactory: TileStateManagerFactory
) : AppLifecycleObject {

    /**
     * Listeners are weak keys, so a listener that is otherwise unreachable drops out without
     * unregistering.
     */
    @JvmField
    val listeners: MutableSet<TileListEventListener> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<TileListEventListener, Boolean>()))
    val stateManagerList: MutableList<DetailStateManager> = Collections.synchronizedList(mutableListOf<DetailStateManager>())

    fun getDetailState(tileUuid: String): TileDetailState? {
        // Iterates over a copy taken under the list's lock, so a concurrent rebuild cannot break
        // the loop.
        val stateManagers = synchronized(stateManagerList) { ArrayList(stateManagerList) }
        stateManagers.forEach { stateManager ->
            if (tileUuid == stateManager.tileId) {
                return stateManager.detailState
            }
        }
        // No manager matches this id, so NONE is returned; this method never returns null.
        return TileDetailState.NONE
    }

    private fun onTilesChanged(tilesList: List<Tile>) {
        val stateManagers = synchronized(stateManagerList) { ArrayList(stateManagerList) }
        stateManagers.forEach { it.destroy() }
        stateManagerList.clear()
        // The factory may return a cached manager that was just destroyed above, and init here
        // makes it active again.
        tilesList.forEach { tile ->
            stateManagerList.add(stateManagerFactory.getStateManager(tile).apply { init() })
        }
        val listeners = synchronized(this.listeners) { HashSet(this.listeners) }
        listeners.forEach { it.onTileListChanged() }
    }

    override fun onAppStart() {
        // Lists are compared only by size: 3 tiles then 3 different tiles causes no rebuild, while
        // 3 then 4 does.
        nodeRepository.tilesObservable
            .distinctUntilChanged { list1, list2 -> // ensure we don't destroy/recreate item if size is same
                list1.size == list2.size
            }
            .subscribe(::onTilesChanged, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    interface TileListEventListener {
        fun onTileListChanged()
    }
}
