/*
 * Creates a BleThrashingBackoffManager from six providers, calling each provider once per get and
 * passing the results in constructor order. Every get returns a new manager. Construction itself
 * either loads thrashing windows from history or registers a tile listener, so each call starts
 * with its own backoff map.
 */
package com.garnoto.tile.blethrashingbackoff;

import com.garnoto.tile.connectionHistory.ConnectionHistoryManager;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleThrashingBackoffManager_Factory implements Factory<BleThrashingBackoffManager> {
    private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
    private final Provider<BackOffBleFeatureManager> backOffBleFeatureManagerProvider;
    private final Provider<ConnectionHistoryManager> connectionHistoryManagerProvider;
    /**
     * Holds the Provider that yields the DateProvider, read once per get call.
     */
    private final Provider<DateProvider> dateProvider;
    private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
    private final Provider<TilesDelegate> tilesDelegateProvider;

    /**
     * The numbered providers map, in order, to connection history, the backoff feature manager,
     * the date, the app state tracker, tiles and analytics, the same order that create and the
     * manager's constructor use.
     */
    public BleThrashingBackoffManager_Factory(Provider<ConnectionHistoryManager> provider, Provider<BackOffBleFeatureManager> provider2, Provider<DateProvider> provider3, Provider<AppStateTrackerDelegate> provider4, Provider<TilesDelegate> provider5, Provider<TileEventAnalyticsDelegate> provider6) {
        assert provider != null;
        this.connectionHistoryManagerProvider = provider;
        assert provider2 != null;
        this.backOffBleFeatureManagerProvider = provider2;
        assert provider3 != null;
        this.dateProvider = provider3;
        assert provider4 != null;
        this.appStateTrackerDelegateProvider = provider4;
        assert provider5 != null;
        this.tilesDelegateProvider = provider5;
        assert provider6 != null;
        this.tileEventAnalyticsDelegateProvider = provider6;
    }

    @Override
    public BleThrashingBackoffManager get() {
        // Each argument comes from a separate provider call, so the new manager shares whatever
        // instances those providers return.
        return new BleThrashingBackoffManager(this.connectionHistoryManagerProvider.get(), this.backOffBleFeatureManagerProvider.get(), this.dateProvider.get(), this.appStateTrackerDelegateProvider.get(), this.tilesDelegateProvider.get(), this.tileEventAnalyticsDelegateProvider.get());
    }

    public static Factory<BleThrashingBackoffManager> create(Provider<ConnectionHistoryManager> provider, Provider<BackOffBleFeatureManager> provider2, Provider<DateProvider> provider3, Provider<AppStateTrackerDelegate> provider4, Provider<TilesDelegate> provider5, Provider<TileEventAnalyticsDelegate> provider6) {
        return new BleThrashingBackoffManager_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
