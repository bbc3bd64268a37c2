/*
 * Keeps at most one coroutine per tile id in the app scope, listening to that tile's
 * connection-state flow and running a callback on every emission.
 */
package com.garnoto.tile.remotering

import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.utils.coroutines.TileCoroutines
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RemoteRingSubscriptionHelper @Inject constructor(
    private val tileDeviceCache: TileDeviceCache,
    private val tileCoroutines: TileCoroutines
) {

    /**
     * Maps each tile id to its running listener job. Entries are only removed in order to be
     * replaced.
     */
    private val tileDeviceCacheJobMap: MutableMap<String, Job> by lazy {
        LinkedHashMap()
    }

    private suspend fun collectTileConnection(tileUuid: String, onConnected: Runnable) {
        tileDeviceCache.connectionStateChangedFlow(tileUuid)
            .collect { onConnected.run() }
    }

    /** Runs [onConnected] on every connection change of [tileUuid]; a second call replaces the first. */
    fun startTileConnectionListener(tileUuid: String, onConnected: Runnable) {
        // The old job is cancelled first, so two collectors never fire the callback for the same
        // tile.
        tileDeviceCacheJobMap.remove(tileUuid)?.cancel()
        tileDeviceCacheJobMap[tileUuid] = tileCoroutines.getAppScope().launch {
            collectTileConnection(tileUuid, onConnected)
        }
    }
}
