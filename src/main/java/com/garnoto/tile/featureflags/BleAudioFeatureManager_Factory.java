/*
 * Supplies BleAudioFeatureManager objects to dagger. It keeps a members injector and two
 * providers. Each get call pulls the flag manager and default data store, constructs a new manager
 * and then applies member injection, so nothing is shared between calls except what the providers
 * themselves return.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleAudioFeatureManager_Factory implements Factory<BleAudioFeatureManager> {
  private final MembersInjector<BleAudioFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public BleAudioFeatureManager_Factory(
      MembersInjector<BleAudioFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public BleAudioFeatureManager get() {
    return newInstance();
  }

  public BleAudioFeatureManager newInstance() {
    // The constructor is package-private, so this factory must stay in
    // com.garnoto.tile.featureflags to call it.
    BleAudioFeatureManager instance = new BleAudioFeatureManager(
            featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
    // Runs only after the superclass constructor has registered defaults with the data store.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the public constructor.
   */
  public static Factory<BleAudioFeatureManager> create(
      MembersInjector<BleAudioFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    return new BleAudioFeatureManager_Factory(
        membersInjector, featureFlagManagerProvider, defaultFeatureFlagDataStoreProvider);
  }
}
