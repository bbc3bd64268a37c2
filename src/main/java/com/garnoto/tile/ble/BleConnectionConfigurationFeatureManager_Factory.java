/*
 * Builds BleConnectionConfigurationFeatureManager instances for Dagger. Each call to get() pulls a
 * FeatureFlagManager and a DefaultFeatureFlagDataStore from their providers and constructs a new
 * manager. It then hands the manager to the members injector before returning it. The static
 * create method wraps the three dependencies in a factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BleConnectionConfigurationFeatureManager_Factory implements Factory<BleConnectionConfigurationFeatureManager> {
  /**
   * Applied to every instance after its constructor has finished.
   */
  private final MembersInjector<BleConnectionConfigurationFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public BleConnectionConfigurationFeatureManager_Factory(
      MembersInjector<BleConnectionConfigurationFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public BleConnectionConfigurationFeatureManager get() {
    // The constructor runs first and member injection second. Members set by injection are
    // therefore not yet available while the constructor executes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BleConnectionConfigurationFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get()));
  }

  public static Factory<BleConnectionConfigurationFeatureManager> create(
      MembersInjector<BleConnectionConfigurationFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new BleConnectionConfigurationFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
