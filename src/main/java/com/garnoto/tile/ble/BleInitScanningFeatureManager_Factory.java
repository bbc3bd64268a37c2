/*
 * Dagger factory that builds a new BleInitScanningFeatureManager on each get() call from the
 * current feature-flag manager and data store providers, then hands that instance to the members
 * injector before returning it. The static create method and the constructor are equivalent ways
 * to build the factory.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BleInitScanningFeatureManager_Factory implements Factory<BleInitScanningFeatureManager> {
  private final MembersInjector<BleInitScanningFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public BleInitScanningFeatureManager_Factory(
      MembersInjector<BleInitScanningFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored here and only surfaces when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BleInitScanningFeatureManager get() {
    // The constructor runs first, so members set by membersInjector are not yet available while
    // the constructor and its FeatureManager super call execute.
    return MembersInjectors.injectMembers(
        membersInjector,
        new BleInitScanningFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<BleInitScanningFeatureManager> create(
      MembersInjector<BleInitScanningFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new BleInitScanningFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
