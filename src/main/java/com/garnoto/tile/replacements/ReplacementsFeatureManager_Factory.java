/*
 * Builds a ReplacementsFeatureManager from feature flag services plus a deferred handle to the
 * replacements manager. Three dependencies are resolved eagerly in get(). The fourth is wrapped so
 * that it is resolved only when the feature manager first asks for it.
 */
package com.garnoto.tile.replacements;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ReplacementsFeatureManager_Factory implements Provider<ReplacementsFeatureManager> {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  public final Provider<ReplacementsManager> replacementsManagerProvider;

  public ReplacementsFeatureManager_Factory(
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> dataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
      Provider<ReplacementsManager> replacementsManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
    this.replacementsManagerProvider = replacementsManagerProvider;
  }

  @Override
  public ReplacementsFeatureManager get() {
    // With DoubleCheck.lazy, constructing the feature manager does not call
    // replacementsManagerProvider. The provider is called at most once, on the first Lazy.get(),
    // and that same result is returned on later calls to that Lazy.
    return new ReplacementsFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get(), featureFlagUpdaterProvider.get(), DoubleCheck.lazy(replacementsManagerProvider));
  }
}
