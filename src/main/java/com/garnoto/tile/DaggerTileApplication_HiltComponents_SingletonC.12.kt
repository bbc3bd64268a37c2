package com.garnoto.tile

import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.AppTargetSdkHelper
import javax.inject.Provider

class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

    lateinit var appTargetSdkHelper: Provider<AppTargetSdkHelper>

    override fun injectTileSyncJob(tileSyncJob: TileSyncJob) {
        // Resolved at injection time; the job keeps this instance, not the provider.
        tileSyncJob._nodeCache = nodeCache.get()
    }
}
