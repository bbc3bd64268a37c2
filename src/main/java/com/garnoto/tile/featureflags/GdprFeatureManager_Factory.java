/*
 * Builds GdprFeatureManager objects for Dagger. get() takes a FeatureFlagManager and a
 * DefaultFeatureFlagDataStore from its two providers and passes them to the constructor. It then
 * hands the new object to the members injector before returning it. The static create method only
 * wraps the three inputs in a new factory.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprFeatureManager_Factory implements Factory<GdprFeatureManager> {
  private final MembersInjector<GdprFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public GdprFeatureManager_Factory(
      MembersInjector<GdprFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public GdprFeatureManager get() {
    GdprFeatureManager instance = new GdprFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get());
    // Members injection needs a built object, so it runs after the constructor; the fields it sets
    // are still unfilled while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GdprFeatureManager> create(
      MembersInjector<GdprFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new GdprFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
