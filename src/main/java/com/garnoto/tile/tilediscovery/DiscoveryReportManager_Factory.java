/*
 * Builds a DiscoveryReportManager from a PersistenceDelegate provider. Each get call constructs a
 * new manager, and each new manager loads the reports from persistence again, so two managers hold
 * separate lists.
 */
package com.garnoto.tile.tilediscovery;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryReportManager_Factory implements Factory<DiscoveryReportManager> {
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;

    public DiscoveryReportManager_Factory(Provider<PersistenceDelegate> provider) {
        assert provider != null;
        this.persistenceDelegateProvider = provider;
    }

    @Override
    public DiscoveryReportManager get() {
        return new DiscoveryReportManager(this.persistenceDelegateProvider.get());
    }

    public static Factory<DiscoveryReportManager> create(Provider<PersistenceDelegate> provider) {
        return new DiscoveryReportManager_Factory(provider);
    }
}
