/*
 * Lets dagger build BatteryStatusFeatureManager in two steps: constructor injection with the flag
 * manager and default data store from their providers, then member injection of any remaining
 * fields. Because the FeatureManager constructor calls setFeatureBundle and resetFeature, every
 * instance built here registers the battery_status_android defaults again.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryStatusFeatureManager_Factory implements Factory<BatteryStatusFeatureManager> {
  private final MembersInjector<BatteryStatusFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public BatteryStatusFeatureManager_Factory(
      MembersInjector<BatteryStatusFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public BatteryStatusFeatureManager get() {
    return newInstance();
  }

  public BatteryStatusFeatureManager newInstance() {
    BatteryStatusFeatureManager instance = new BatteryStatusFeatureManager(
            featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
    // Member injection runs after the constructor, so fields it sets are still unset while the
    // superclass constructor and createDefaultBundle run.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only stores its arguments; no provider is invoked until get.
   */
  public static Factory<BatteryStatusFeatureManager> create(
      MembersInjector<BatteryStatusFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new BatteryStatusFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
