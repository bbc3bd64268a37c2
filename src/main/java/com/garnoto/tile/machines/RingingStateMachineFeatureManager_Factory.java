/*
 * Dagger factory that builds a fresh RingingStateMachineFeatureManager on every get(). It pulls a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers, constructs the
 * manager, then runs the members injector on it. Nothing is cached, so each call yields a separate
 * manager.
 */
package com.garnoto.tile.machines;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RingingStateMachineFeatureManager_Factory implements Factory<RingingStateMachineFeatureManager> {
    private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    /**
     * Applied after construction, so any injected members are filled in on top of what the
     * constructor set.
     */
    private final MembersInjector<RingingStateMachineFeatureManager> membersInjector;

    public RingingStateMachineFeatureManager_Factory(MembersInjector<RingingStateMachineFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        this.membersInjector = membersInjector;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    public RingingStateMachineFeatureManager newInstance() {
        // The providers are asked in constructor-argument order, flag manager first. injectMembers
        // returns the same instance once injected.
        return MembersInjectors.injectMembers(this.membersInjector, new RingingStateMachineFeatureManager(this.featureFlagManagerProvider.get(), this.dataStoreProvider.get()));
    }

    /**
     * Only wraps the three dependencies; nothing is resolved until get() is called.
     */
    public static Factory<RingingStateMachineFeatureManager> create(MembersInjector<RingingStateMachineFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        return new RingingStateMachineFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider);
    }

    @Override
    public RingingStateMachineFeatureManager get() {
        return newInstance();
    }
}
