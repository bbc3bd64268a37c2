/*
 * Creates a BoseFeatureManager by constructing it from a flag manager and a default data store
 * taken from their providers. It then passes the new object through a members injector before
 * returning it. Construction comes first and member injection second, so injected fields are not
 * yet set while the constructor runs. Each get() builds a new instance.
 */
package com.garnoto.tile.partnerdevicesble.bose;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BoseFeatureManager_Factory implements Factory<BoseFeatureManager> {
  private final MembersInjector<BoseFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public BoseFeatureManager_Factory(MembersInjector<BoseFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BoseFeatureManager get() {
    // The injector call returns the manager it was given, which lets construction, injection and
    // return happen in one expression.
    return MembersInjectors.injectMembers(membersInjector,
        new BoseFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<BoseFeatureManager> create(
      MembersInjector<BoseFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new BoseFeatureManager_Factory(membersInjector, featureFlagManagerProvider,
        dataStoreProvider);
  }
}
