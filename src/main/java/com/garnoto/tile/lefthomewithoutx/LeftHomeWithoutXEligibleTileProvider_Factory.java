/*
 * Builds the eligible-tile provider for dependency injection. It keeps one Provider per
 * constructor argument and asks each for a value every time an instance is made. get hands the
 * work to newInstance, and create is the static entry point that wires the three providers.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.tiles.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeftHomeWithoutXEligibleTileProvider_Factory implements Factory<LeftHomeWithoutXEligibleTileProvider> {
    private final Provider<TilesDelegate> tilesDelegateProvider;

    private final Provider<LeftHomeWithoutXRepository> repositoryProvider;

    private final Provider<LeftHomeWithoutXLogger> loggerProvider;

    public LeftHomeWithoutXEligibleTileProvider_Factory(Provider<TilesDelegate> tilesDelegateProvider, Provider<LeftHomeWithoutXRepository> repositoryProvider, Provider<LeftHomeWithoutXLogger> loggerProvider) {
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.repositoryProvider = repositoryProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override public LeftHomeWithoutXEligibleTileProvider get() {
        return newInstance();
    }

    /**
     * Each call creates a new provider object; whether the delegate, repository and logger behind
     * it are shared depends on the Providers passed in.
     */
    public LeftHomeWithoutXEligibleTileProvider newInstance() {
        return new LeftHomeWithoutXEligibleTileProvider(tilesDelegateProvider.get(), repositoryProvider.get(), loggerProvider.get());
    }

    public static Factory<LeftHomeWithoutXEligibleTileProvider> create(Provider<TilesDelegate> tilesDelegateProvider, Provider<LeftHomeWithoutXRepository> repositoryProvider, Provider<LeftHomeWithoutXLogger> loggerProvider) {
        return new LeftHomeWithoutXEligibleTileProvider_Factory(tilesDelegateProvider, repositoryProvider, loggerProvider);
    }
}
