/*
 * Builds AndroidOFeatureManager instances. Each get call resolves the three constructor
 * dependencies from their providers, constructs a new manager, and runs the members injector on it
 * before returning it. The static create method wraps the same four arguments as the constructor.
 */
package com.garnoto.tile.jobmanager;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidOFeatureManager_Factory implements Factory<AndroidOFeatureManager> {
  private final MembersInjector<AndroidOFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  private final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  public AndroidOFeatureManager_Factory(
      MembersInjector<AndroidOFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
  }

  @Override
  public AndroidOFeatureManager get() {
    // Builds a new instance on every call; this factory keeps no cache.
    AndroidOFeatureManager instance = new AndroidOFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get(), featureFlagUpdaterProvider.get());
    // Member injection runs after the constructor has returned, so the constructor cannot rely on
    // any field that this injector fills.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor. It returns the Factory interface type.
   */
  public static Factory<AndroidOFeatureManager> create(
      MembersInjector<AndroidOFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider) {
    return new AndroidOFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider, featureFlagUpdaterProvider);
  }
}
