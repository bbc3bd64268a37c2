/*
 * A Dagger factory that builds a new MerchandiseFeatureManager each time it is asked. It reads the
 * flag manager and data store from their providers, constructs the manager, and then runs the
 * members injector on the result. Callers get instances through get() or createInstance(); the
 * static create() method only wraps the constructor.
 */
package com.garnoto.tile.merchandise;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchandiseFeatureManager_Factory implements Factory<MerchandiseFeatureManager> {
  private final MembersInjector<MerchandiseFeatureManager> membersInjector;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public MerchandiseFeatureManager_Factory(
      MembersInjector<MerchandiseFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    // These asserts run only when the JVM has assertions enabled, so without -ea a null argument
    // is stored as-is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert featureFlagManagerProvider != null;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MerchandiseFeatureManager get() {
    return createInstance();
  }

  public MerchandiseFeatureManager createInstance() {
    // Both providers are queried on every call, and member injection runs after the constructor,
    // so injected fields are not set while the constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MerchandiseFeatureManager(
            featureFlagManagerProvider.get(), dataStoreProvider.get()));
  }

  public static Factory<MerchandiseFeatureManager> create(
      MembersInjector<MerchandiseFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider) {
    return new MerchandiseFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }

}
