/*
 * Builds BleLoggingFeatureManager instances for Dagger. Each call to get() takes a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers and constructs a new
 * manager. It runs the members injector on that manager and returns it. The static create method
 * wraps the injector and both providers in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BleLoggingFeatureManager_Factory implements Factory<BleLoggingFeatureManager> {
  private final MembersInjector<BleLoggingFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public BleLoggingFeatureManager_Factory(
      MembersInjector<BleLoggingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public BleLoggingFeatureManager get() {
    // Construction comes before member injection, so injected members are unset during the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BleLoggingFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get()));
  }

  public static Factory<BleLoggingFeatureManager> create(
      MembersInjector<BleLoggingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new BleLoggingFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
