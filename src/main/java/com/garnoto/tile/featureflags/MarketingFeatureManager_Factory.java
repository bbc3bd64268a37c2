/*
 * Produces MarketingFeatureManager objects. Each get() call draws one FeatureFlagManager and one
 * DefaultFeatureFlagDataStore from the providers, constructs the manager with them and then runs
 * members injection on it. create is a static shortcut for the constructor with the same three
 * arguments.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingFeatureManager_Factory implements Factory<MarketingFeatureManager> {
  private final MembersInjector<MarketingFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public MarketingFeatureManager_Factory(
      MembersInjector<MarketingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  /**
   * The providers are asked on every call, so whether two results share the same flag manager
   * depends on how those providers are bound, not on this factory.
   */
  @Override
  public MarketingFeatureManager get() {
    MarketingFeatureManager instance = new MarketingFeatureManager(
            featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
    // Runs after construction because injection needs an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MarketingFeatureManager> create(
      MembersInjector<MarketingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new MarketingFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
