/*
 * One provider is held for each constructor argument, and every get() asks each provider again, so
 * each call builds a new manager. The static create() takes the same four arguments and returns
 * the factory as the Factory interface.
 */
package com.garnoto.tile.location;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AndroidOLocationFeatureManager through its constructor, then runs member injection on the new
 * instance before handing it out.
 */
public final class AndroidOLocationFeatureManager_Factory implements Factory<AndroidOLocationFeatureManager> {
  private final MembersInjector<AndroidOLocationFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  /**
   * Only stores the providers, and nothing is fetched from them until get().
   */
  public AndroidOLocationFeatureManager_Factory(
      MembersInjector<AndroidOLocationFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
  }

  @Override
  public AndroidOLocationFeatureManager get() {
    // The providers are asked in argument order: flag manager, then data store, then updater.
    AndroidOLocationFeatureManager instance = new AndroidOLocationFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get(), featureFlagUpdaterProvider.get());
    // Injection runs only after the constructor returns, so the constructor and the super
    // constructor it calls cannot use injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same arguments as the constructor and returns the result typed as Factory.
   */
  public static Factory<AndroidOLocationFeatureManager> create(
      MembersInjector<AndroidOLocationFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    return new AndroidOLocationFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider, featureFlagUpdaterProvider);
  }
}
