/*
 * Dagger factory for UrgentBleConnectionFeatureManager. On each get() it constructs a new manager
 * from the feature-flag manager and data store providers, then runs the members injector on it
 * before returning it.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UrgentBleConnectionFeatureManager_Factory implements Factory<UrgentBleConnectionFeatureManager> {
  private final MembersInjector<UrgentBleConnectionFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public UrgentBleConnectionFeatureManager_Factory(
      MembersInjector<UrgentBleConnectionFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    // Null checks apply only with JVM assertions enabled; otherwise a null argument is kept and
    // fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UrgentBleConnectionFeatureManager get() {
    // Construction comes before injection, so no injected member is set during the constructor or
    // the FeatureManager super call. The constructor is public, but members injection is applied
    // only when the manager is built through this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UrgentBleConnectionFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<UrgentBleConnectionFeatureManager> create(
      MembersInjector<UrgentBleConnectionFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new UrgentBleConnectionFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
