/*
 * Dagger factory that builds a LeftHomeWithoutXDisqualifier from seven providers. The disqualifier
 * registers its listener in its constructor, so every get, through createDisqualifier, creates a
 * new instance registered with the Bluetooth and location managers.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.content.Context;

import com.garnoto.tile.discoveredtile.DiscoveredTileData;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link LeftHomeWithoutXDisqualifier}.
 */
public final class LeftHomeWithoutXDisqualifier_Factory
        implements Factory<LeftHomeWithoutXDisqualifier> {
    /**
     * There is one provider per constructor argument, and each is read once per disqualifier
     * built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<TilesDelegate> tilesDelegateProvider;

    private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

    private final Provider<LeftHomeWithoutXLogger> loggerProvider;

    /**
     * Supplies the Bluetooth manager that the new disqualifier registers its listener with.
     */
    private final Provider<BleConnectionChangedManager> bleManagerProvider;

    /**
     * Supplies the location manager that the new disqualifier registers its listener with.
     */
    private final Provider<LocationConnectionChangedManager> locationManagerProvider;

    private final Provider<DiscoveredTileData> discoveredTileDataProvider;

    public LeftHomeWithoutXDisqualifier_Factory(Provider<Context> contextProvider,
                                                Provider<TilesDelegate> tilesDelegateProvider,
                                                Provider<LeftHomeWithoutXRepository> repositoryProvider,
                                                Provider<LeftHomeWithoutXLogger> loggerProvider,
                                                Provider<BleConnectionChangedManager> bleManagerProvider,
                                                Provider<LocationConnectionChangedManager> locationManagerProvider,
                                                Provider<DiscoveredTileData> discoveredTileDataProvider) {
        this.contextProvider = contextProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
        this.bleManagerProvider = bleManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.discoveredTileDataProvider = discoveredTileDataProvider;
    }

    @Override
    public LeftHomeWithoutXDisqualifier get() {
        // Nothing is cached here. Whether one instance is shared depends on how the graph scopes
        // this binding.
        return createDisqualifier();
    }

    public LeftHomeWithoutXDisqualifier createDisqualifier() {
        // Argument order must match the constructor: context, tiles delegate, repository, logger,
        // Bluetooth manager, location manager, discovered-tile data.
        return new LeftHomeWithoutXDisqualifier(contextProvider.get(),
                tilesDelegateProvider.get(),
                repositoryProvider.get(),
                loggerProvider.get(),
                bleManagerProvider.get(),
                locationManagerProvider.get(),
                discoveredTileDataProvider.get());
    }

    /**
     * Static entry point that stores the providers without resolving them.
     */
    public static Factory<LeftHomeWithoutXDisqualifier> create(Provider<Context> contextProvider,
                                                               Provider<TilesDelegate> tilesDelegateProvider,
                                                               Provider<LeftHomeWithoutXRepository> repositoryProvider,
                                                               Provider<LeftHomeWithoutXLogger> loggerProvider,
                                                               Provider<BleConnectionChangedManager> bleManagerProvider,
                                                               Provider<LocationConnectionChangedManager> locationManagerProvider,
                                                               Provider<DiscoveredTileData> discoveredTileDataProvider) {
        return new LeftHomeWithoutXDisqualifier_Factory(contextProvider, tilesDelegateProvider, repositoryProvider,
                loggerProvider, bleManagerProvider, locationManagerProvider, discoveredTileDataProvider);
    }
}
