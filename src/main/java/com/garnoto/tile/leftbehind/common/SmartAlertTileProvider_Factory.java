/*
 * Builds a new SmartAlertTileProvider on each get(). It feeds the provider the smart-alert
 * repository, nearby-tile manager, debug notifier, node cache, trusted places and
 * separation-alerts logger, each resolved from its own provider at call time.
 */
package com.garnoto.tile.leftbehind.common;

import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger;
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import javax.inject.Provider;

public final class SmartAlertTileProvider_Factory implements Provider {

    public final Provider<SmartAlertRepository> smartAlertRepository;
    /**
     * If this provider is a TileNearbyManager_Factory, every get() here also creates a new
     * TileNearbyManager from the node cache and the tile device cache.
     */
    public final Provider<TileNearbyManager> tileNearbyManager;
    public final Provider<SmartAlertDebugNotifier> smartAlertDebugNotifier;
    public final Provider<NodeCache> nodeCache;
    public final Provider<TrustedPlaceManager> trustedPlaceManager;
    public final Provider<SeparationAlertsLogger> separationAlertsLogger;

    public SmartAlertTileProvider_Factory(
            Provider<SmartAlertRepository> smartAlertRepository,
            Provider<TileNearbyManager> tileNearbyManager,
            Provider<SmartAlertDebugNotifier> smartAlertDebugNotifier,
            Provider<NodeCache> nodeCache,
            Provider<TrustedPlaceManager> trustedPlaceManager,
            Provider<SeparationAlertsLogger> separationAlertsLogger
    ) {
        this.smartAlertRepository = smartAlertRepository;
        this.tileNearbyManager = tileNearbyManager;
        this.smartAlertDebugNotifier = smartAlertDebugNotifier;
        this.nodeCache = nodeCache;
        this.trustedPlaceManager = trustedPlaceManager;
        this.separationAlertsLogger = separationAlertsLogger;
    }

    @Override
    public Object get() {
        // When the nearby manager comes from TileNearbyManager_Factory, the node cache is fetched
        // twice per call: once inside that factory and once here. Both fetches return the same
        // object only if the NodeCache provider shares one.
        return new SmartAlertTileProvider(smartAlertRepository.get(), tileNearbyManager.get(), smartAlertDebugNotifier.get(), nodeCache.get(), trustedPlaceManager.get(), separationAlertsLogger.get());
    }
}
