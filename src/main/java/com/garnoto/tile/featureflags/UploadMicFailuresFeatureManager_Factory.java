/*
 * Produces UploadMicFailuresFeatureManager objects. get() draws a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore from the two providers, builds the manager with them and runs
 * members injection on it before returning it. The static create method only wraps the three
 * inputs in a new factory.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadMicFailuresFeatureManager_Factory
    implements Factory<UploadMicFailuresFeatureManager> {
  private final MembersInjector<UploadMicFailuresFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public UploadMicFailuresFeatureManager_Factory(
      MembersInjector<UploadMicFailuresFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UploadMicFailuresFeatureManager get() {
    // No instance is kept between calls: every get() builds a new manager and asks both providers
    // again.
    UploadMicFailuresFeatureManager instance = new UploadMicFailuresFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get());
    // Members injection follows construction, because it needs an existing object to fill in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UploadMicFailuresFeatureManager> create(
      MembersInjector<UploadMicFailuresFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new UploadMicFailuresFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
