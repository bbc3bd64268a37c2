package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

/**
 * Provider for TileNearbyManager. Each get() builds a new one from the node cache and the
 * separation alerts logger.
 */
public final class TileNearbyManager_Factory implements Provider {

    public final Provider<NodeCache> nodeCache;
    public final Provider<SeparationAlertsLogger> separationAlertsLogger;

    public TileNearbyManager_Factory(
            Provider<NodeCache> nodeCache,
            Provider<SeparationAlertsLogger> separationAlertsLogger
    ) {
        this.nodeCache = nodeCache;
        this.separationAlertsLogger = separationAlertsLogger;
    }

    @Override
    public Object get() {
        return new TileNearbyManager(nodeCache.get(), separationAlertsLogger.get());
    }
}
