/*
 * Builds FeatureStoreManager objects for Dagger from six providers, one for each constructor
 * argument in this order: the modified, server and default stores, the updater, the logger and the
 * handler. The factory holds the providers rather than their values, so each get asks every
 * provider again and builds a new manager. Whether those parts are shared between managers depends
 * on the providers.
 */
package com.garnoto.tile.featureflags.datastore;

import android.os.Handler;

import com.garnoto.tile.fabric.CrashlyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureStoreManager_Factory implements Factory<FeatureStoreManager> {
    private final Provider<ModifiedFeatureFlagDataStore> ffmodifiedProvider;

    private final Provider<ServerFeatureFlagDataStore> ffserverProvider;

    private final Provider<DefaultFeatureFlagDataStore> ffdefaultProvider;

    private final Provider<FeatureFlagUpdater> ffupdaterProvider;

    private final Provider<CrashlyticsLogger> fflogProvider;

    private final Provider<Handler> h1Provider;

    public FeatureStoreManager_Factory(Provider<ModifiedFeatureFlagDataStore> ffmodifiedProvider, Provider<ServerFeatureFlagDataStore> ffserverProvider, Provider<DefaultFeatureFlagDataStore> ffdefaultProvider, Provider<FeatureFlagUpdater> ffupdaterProvider, Provider<CrashlyticsLogger> fflogProvider, Provider<Handler> h1Provider) {
        this.ffmodifiedProvider = ffmodifiedProvider;
        this.ffserverProvider = ffserverProvider;
        this.ffdefaultProvider = ffdefaultProvider;
        this.ffupdaterProvider = ffupdaterProvider;
        this.fflogProvider = fflogProvider;
        this.h1Provider = h1Provider;
    }

    @Override
    public FeatureStoreManager get() {
        return newInstance();
    }

    /**
     * create only wraps the providers; nothing is resolved until get is called.
     */
    public static Factory<FeatureStoreManager> create(Provider<ModifiedFeatureFlagDataStore> ffmodifiedProvider, Provider<ServerFeatureFlagDataStore> ffserverProvider, Provider<DefaultFeatureFlagDataStore> ffdefaultProvider, Provider<FeatureFlagUpdater> ffupdaterProvider, Provider<CrashlyticsLogger> fflogProvider, Provider<Handler> h1Provider) {
        return new FeatureStoreManager_Factory(ffmodifiedProvider, ffserverProvider, ffdefaultProvider, ffupdaterProvider, fflogProvider, h1Provider);
    }

    public FeatureStoreManager newInstance() {
        // Each provider's get is called in argument order when the manager is built, so a provider
        // that throws stops the build before any manager exists.
        return new FeatureStoreManager(ffmodifiedProvider.get(), ffserverProvider.get(), ffdefaultProvider.get(), ffupdaterProvider.get(), fflogProvider.get(), h1Provider.get());
    }
}
