/*
 * Creates or reuses the detail state manager for a tile, picking one of three kinds: phone,
 * non-connectable or connectable. Managers are cached by tile id in a WeakHashMap, so repeated
 * calls return the same instance while the entry survives. A manager created here is initialized
 * before it is returned. A cached connectable or non-connectable manager whose kind no longer
 * matches NonConnectableTileHelper is destroyed and replaced.
 */
package com.garnoto.tile.tilestate

import android.os.Handler
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TileRingDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.location.LocationProvider
import com.pelsaza.android.time.TileClock
import java.util.WeakHashMap

class TileStateManagerFactory(
    private val tileRingDelegate: TileRingDelegate,
    private val nodeCache: NodeCache,
    tileDeviceCache: TileDeviceCache,
    private val tileClock: TileClock,
    persistenceManager: PersistenceManager,
    private val locationProvider: LocationProvider,
    private val headsetInUseManager: HeadsetInUseManager,
    private val uiHandler: Handler,
    private val remoteRingSubscriptionManager: RemoteRingSubscriptionManager,
    private val nonConnectableTileHelper: NonConnectableTileHelper,
    private val tileTriggerManager: TileTriggerManager,
    private val bleAccessHelper: BleAccessHelper,
    private val tileStateProvider: TileStateProvider
) {
    /**
     * Every manager receives the persistence manager through its PersistenceDelegate type.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager
    /**
     * Keys are weak, so an entry can vanish once its id string is no longer strongly held
     * elsewhere, and the next call then builds a new manager.
     */
    private val stateManagerCache = WeakHashMap<String, DetailStateManager>()

    fun getStateManager(tile: Tile?): DetailStateManager {
        // A null tile or a null id throws IllegalArgumentException before the cache is touched.
        val tileId = requireNotNull(requireNotNull(tile).id)
        var stateManager = stateManagerCache[tileId]

        // This is checked on every call, not only on creation, so a cached manager can be swapped
        // when the tile's connectability changes.
        val isNonConnectable = nonConnectableTileHelper.isNonConnectable(tileId)
        if (stateManager == null) {
            stateManager = when {
                // The phone type is checked first, so a phone tile gets a PhoneDetailStateManager,
                // each with its own PhoneTileInteractionManager, even if it is also
                // non-connectable.
                tile.isPhoneTileType() -> PhoneDetailStateManager(
                    tileId, tileClock, persistenceDelegate,
                    PhoneTileInteractionManager(
                        tileId, tileRingDelegate, nodeCache, remoteRingSubscriptionManager, uiHandler, persistenceDelegate
                    ),
                    locationProvider, bleAccessHelper, tileStateProvider
                )
                isNonConnectable -> NonConnectableStateManager(tileId, tileClock, persistenceDelegate, locationProvider, bleAccessHelper, tileStateProvider, tileTriggerManager)

                else -> TileDetailStateManager(
                    tileId,
                    tileClock,
                    persistenceDelegate,
                    locationProvider,
                    headsetInUseManager,
                    bleAccessHelper,
                    tileStateProvider
                )
            }
            // Only newly built managers are initialized here; a cached manager of the right kind
            // is returned unchanged.
            stateManager.init()
        } else {
            // Only connectable and non-connectable managers swap with each other; a cached phone
            // manager is always kept. The old manager is destroyed first so it releases what its
            // init acquired.
            if (isNonConnectable && stateManager is TileDetailStateManager) {
                stateManager.destroy()
                stateManager = NonConnectableStateManager(
                    tileId, tileClock, persistenceDelegate, locationProvider, bleAccessHelper, tileStateProvider, tileTriggerManager
                ).apply { init() }
            } else if (!isNonConnectable && stateManager is NonConnectableStateManager) {
                stateManager.destroy()
                stateManager = TileDetailStateManager(
                    tileId,
                    tileClock,
                    persistenceDelegate,
                    locationProvider,
                    headsetInUseManager,
                    bleAccessHelper,
                    tileStateProvider
                ).apply { init() }
            }
        }

        // Written back on every path, so a replacement becomes the cached instance for later
        // calls.
        stateManagerCache[tileId] = stateManager
        return stateManager
    }
}
