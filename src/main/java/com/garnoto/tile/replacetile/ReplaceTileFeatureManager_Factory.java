/*
 * Builds ReplaceTileFeatureManager instances for Dagger. get delegates to createInstance, which
 * pulls a FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers, constructs
 * the manager, and then runs the members injector on it. Each get call creates a new manager. The
 * factory holds no state beyond its three collaborators.
 */
package com.garnoto.tile.replacetile;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReplaceTileFeatureManager_Factory implements Factory<ReplaceTileFeatureManager> {
    private final MembersInjector<ReplaceTileFeatureManager> membersInjector;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

    @Override
    public ReplaceTileFeatureManager get() {
        return createInstance();
    }

    public ReplaceTileFeatureManager createInstance() {
        // Both constructor arguments are fetched and the object constructed before members are
        // injected, so no injected field is set yet while the superclass constructor runs.
        return MembersInjectors.injectMembers(this.membersInjector, new ReplaceTileFeatureManager(this.featureFlagManagerProvider.get(), this.dataStoreProvider.get()));
    }

    /**
     * Each argument is asserted non-null; when assertions are disabled, the values are stored as
     * given.
     */
    public ReplaceTileFeatureManager_Factory(MembersInjector<ReplaceTileFeatureManager> replaceTileFeatureManagerMembersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        assert replaceTileFeatureManagerMembersInjector != null;
        this.membersInjector = replaceTileFeatureManagerMembersInjector;
        assert featureFlagManagerProvider != null;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    /**
     * Static entry point that is equivalent to calling the public constructor with the same three
     * arguments.
     */
    public static Factory<ReplaceTileFeatureManager> create(MembersInjector<ReplaceTileFeatureManager> replaceTileFeatureManagerMembersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
        return new ReplaceTileFeatureManager_Factory(replaceTileFeatureManagerMembersInjector, featureFlagManagerProvider, dataStoreProvider);
    }
}
