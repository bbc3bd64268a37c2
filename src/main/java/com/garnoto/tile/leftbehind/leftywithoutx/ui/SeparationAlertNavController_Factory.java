/*
 * Supplies SeparationAlertNavController instances through the raw Provider interface, so results
 * arrive as Object. Eight providers are held: separation-alert app data, the smart-alert
 * repository, trusted-place manager, eligible-tile provider, node cache, an Executor, a Handler
 * and a permission-item factory. Each get() resolves them in that order, which matches the field
 * and constructor order. The values are then passed by position to the controller's constructor.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.os.Handler;

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider;
import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SeparationAlertNavController_Factory implements Provider {

    /**
     * Resolved first in get(); if it throws, none of the other seven providers is called.
     */
    public final Provider<SeparationAlertsAppData> separationAlertsAppDataProvider;

    public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

    public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

    public final Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider;

    public final Provider<NodeCache> nodeCacheProvider;

    public final Provider<Executor> executorProvider;

    /**
     * Paired with executorProvider. Both are handed over unchanged, so whichever Handler this
     * provider returns is the one the controller is built with.
     */
    public final Provider<Handler> handlerProvider;

    public final Provider<PermissionItemFactory> permissionItemFactoryProvider;

    /**
     * Only stores the eight providers. None is resolved until get(), so building this factory calls
     * none of them.
     */
    public SeparationAlertNavController_Factory(Provider<SeparationAlertsAppData> separationAlertsAppDataProvider, Provider<SmartAlertRepository> smartAlertRepositoryProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<LeftBehindEligibleTileProvider> leftBehindEligibleTileProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider, Provider<PermissionItemFactory> permissionItemFactoryProvider) {
        this.separationAlertsAppDataProvider = separationAlertsAppDataProvider;
        this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
        this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
        this.leftBehindEligibleTileProviderProvider = leftBehindEligibleTileProviderProvider;
        this.nodeCacheProvider = nodeCacheProvider;
        this.executorProvider = executorProvider;
        this.handlerProvider = handlerProvider;
        this.permissionItemFactoryProvider = permissionItemFactoryProvider;
    }

    /**
     * No caching: each call invokes all eight providers and builds a distinct controller. The
     * Executor and Handler come straight from their providers, so threading is set by those
     * bindings.
     */
    @Override
    public Object get() {
        // Arguments are positional, so adding or reordering a dependency means changing the field,
        // the constructor parameter and this call together. A null from any provider is passed on
        // unchecked.
        return new SeparationAlertNavController(this.separationAlertsAppDataProvider.get(), this.smartAlertRepositoryProvider.get(), this.trustedPlaceManagerProvider.get(), this.leftBehindEligibleTileProviderProvider.get(), this.nodeCacheProvider.get(), this.executorProvider.get(), this.handlerProvider.get(), this.permissionItemFactoryProvider.get());
    }
}
