/*
 * Builds a new BackOffBleFeatureManager on each get call. The constructor receives the feature
 * flag manager and the default data store from their providers, and then the members injector runs
 * on the finished instance. create wraps the same three arguments.
 */
package com.garnoto.tile.blethrashingbackoff;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackOffBleFeatureManager_Factory implements Factory<BackOffBleFeatureManager> {
    private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final MembersInjector<BackOffBleFeatureManager> membersInjector;

    /**
     * Parameter order matters: provider feeds the feature flag manager and provider2 feeds the
     * data store, matching the constructor's argument order.
     */
    public BackOffBleFeatureManager_Factory(MembersInjector<BackOffBleFeatureManager> membersInjector, Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert provider != null;
        this.featureFlagManagerProvider = provider;
        assert provider2 != null;
        this.dataStoreProvider = provider2;
    }

    @Override
    public BackOffBleFeatureManager get() {
        BackOffBleFeatureManager instance = new BackOffBleFeatureManager(this.featureFlagManagerProvider.get(), this.dataStoreProvider.get());
        // Injection follows construction, so injected members are not yet set while the
        // constructor runs.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BackOffBleFeatureManager> create(MembersInjector<BackOffBleFeatureManager> membersInjector, Provider<FeatureFlagManager> provider, Provider<DefaultFeatureFlagDataStore> provider2) {
        return new BackOffBleFeatureManager_Factory(membersInjector, provider, provider2);
    }
}
