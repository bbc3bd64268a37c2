/*
 * Builds ScanLogsFeatureManager instances for Dagger. Each call to get() takes a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers and constructs a new
 * manager. It runs the members injector on the manager and returns it. The static create method
 * wraps the injector and both providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanLogsFeatureManager_Factory implements Factory<ScanLogsFeatureManager> {
  private final MembersInjector<ScanLogsFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public ScanLogsFeatureManager_Factory(
      MembersInjector<ScanLogsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public ScanLogsFeatureManager get() {
    // The constructor runs before member injection, so injected members are unavailable inside it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ScanLogsFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get()));
  }

  public static Factory<ScanLogsFeatureManager> create(
      MembersInjector<ScanLogsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new ScanLogsFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
