/*
 * Supplies SuppressReverseRingFeatureManager objects on request. get() takes a FeatureFlagManager
 * and a DefaultFeatureFlagDataStore from the two providers and builds the manager with them. It
 * passes the manager through members injection before returning it. The static create only
 * packages the three inputs into a new factory.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuppressReverseRingFeatureManager_Factory
    implements Factory<SuppressReverseRingFeatureManager> {
  private final MembersInjector<SuppressReverseRingFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public SuppressReverseRingFeatureManager_Factory(
      MembersInjector<SuppressReverseRingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SuppressReverseRingFeatureManager get() {
    // A fresh manager is built on every get(); this factory keeps no instance between calls, so
    // sharing one manager depends on the binding around it.
    SuppressReverseRingFeatureManager instance = new SuppressReverseRingFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get());
    // Injection needs the finished object, so it follows construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SuppressReverseRingFeatureManager> create(
      MembersInjector<SuppressReverseRingFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new SuppressReverseRingFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
