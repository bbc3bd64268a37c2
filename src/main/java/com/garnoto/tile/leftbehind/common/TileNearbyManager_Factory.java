package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

/**
 * Provider for TileNearbyManager. Each get() builds a new one from the node cache and the
 * tile device cache.
 */
public final class TileNearbyManager_Factory implements Provider {

    public final Provider<NodeCache> nodeCache;
    public final Provider<TileDeviceCache> tileDeviceCache;

    public TileNearbyManager_Factory(
            Provider<NodeCache> nodeCache,
            Provider<TileDeviceCache> tileDeviceCache
    ) {
        this.nodeCache = nodeCache;
        this.tileDeviceCache = tileDeviceCache;
    }

    @Override
    public Object get() {
        return new TileNearbyManager(nodeCache.get(), tileDeviceCache.get());
    }
}
