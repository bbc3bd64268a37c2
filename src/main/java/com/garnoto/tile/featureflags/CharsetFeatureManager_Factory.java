/*
 * Supplies CharsetFeatureManager objects to dagger: providers for the flag manager and default
 * data store feed the constructor, and the members injector completes the object afterwards. Each
 * call builds a new manager, and each construction registers the charset defaults again.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharsetFeatureManager_Factory implements Factory<CharsetFeatureManager> {
  private final MembersInjector<CharsetFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public CharsetFeatureManager_Factory(
      MembersInjector<CharsetFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public CharsetFeatureManager get() {
    return newInstance();
  }

  public CharsetFeatureManager newInstance() {
    // Both provider calls happen before construction, left to right; the constructor then
    // registers defaults and resets the charset feature before member injection runs.
    CharsetFeatureManager instance = new CharsetFeatureManager(
            featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps the three arguments without calling them, so errors from the providers appear only at
   * the first get.
   */
  public static Factory<CharsetFeatureManager> create(
      MembersInjector<CharsetFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new CharsetFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
