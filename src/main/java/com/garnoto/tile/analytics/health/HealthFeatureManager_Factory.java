/*
 * Dagger factory for HealthFeatureManager that constructs it from the flag manager and the default
 * data store, then runs a members injector over the new instance before returning it. Construction
 * and injection both happen on each get(), so every call yields a separately injected object.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthFeatureManager_Factory implements Factory<HealthFeatureManager> {
  /**
   * Kept alongside the two constructor providers; create() takes the same three arguments in the
   * same order.
   */
  private final MembersInjector<HealthFeatureManager> healthJobMembersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider;

  public HealthFeatureManager_Factory(
      MembersInjector<HealthFeatureManager> healthJobMembersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    this.healthJobMembersInjector = healthJobMembersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagDataStoreProvider = featureFlagDataStoreProvider;
  }

  @Override
  public HealthFeatureManager get() {
    HealthFeatureManager instance = new HealthFeatureManager(
            featureFlagManagerProvider.get(), featureFlagDataStoreProvider.get());
    // This can only run once the constructor has returned, so anything it sets is not yet
    // available inside the constructor; leaving it out leaves those members unset.
    healthJobMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HealthFeatureManager> create(
      MembersInjector<HealthFeatureManager> healthJobMembersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> featureFlagDataStoreProvider) {
    return new HealthFeatureManager_Factory(
        healthJobMembersInjector, featureFlagManagerProvider, featureFlagDataStoreProvider);
  }
}
