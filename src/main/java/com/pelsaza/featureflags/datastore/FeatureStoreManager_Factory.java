/*
 * Supplies FeatureStoreManager objects through the javax.inject Provider interface. It keeps
 * providers for the modified, server and default feature flag data stores, a FeatureFlagUpdater
 * and an Android Handler. On each get() it draws one value from each provider and passes them, in
 * that order, to a new FeatureStoreManager.
 */
package com.pelsaza.featureflags.datastore;

import android.os.Handler;

import javax.inject.Provider;

public final class FeatureStoreManager_Factory implements Provider {
  public final Provider<ModifiedFeatureFlagDataStore> modifiedFeatureFlagDataStoreProvider;

  public final Provider<ServerFeatureFlagDataStore> serverFeatureFlagDataStoreProvider;

  public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public final Provider<FeatureFlagUpdater> featureFlagUpdaterProvider;

  public final Provider<Handler> handlerProvider;

  public FeatureStoreManager_Factory(
      Provider<ModifiedFeatureFlagDataStore> modifiedFeatureFlagDataStoreProvider,
      Provider<ServerFeatureFlagDataStore> serverFeatureFlagDataStoreProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<FeatureFlagUpdater> featureFlagUpdaterProvider,
      Provider<Handler> handlerProvider) {
    this.modifiedFeatureFlagDataStoreProvider = modifiedFeatureFlagDataStoreProvider;
    this.serverFeatureFlagDataStoreProvider = serverFeatureFlagDataStoreProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    this.featureFlagUpdaterProvider = featureFlagUpdaterProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Object get() {
    // Whether these data stores are shared with other objects, such as the
    // DefaultFeatureFlagDataStore given to LheFeatureManager, depends on the providers handed to
    // this factory, not on the factory itself.
    return new FeatureStoreManager(modifiedFeatureFlagDataStoreProvider.get(), serverFeatureFlagDataStoreProvider.get(), defaultFeatureFlagDataStoreProvider.get(), featureFlagUpdaterProvider.get(), handlerProvider.get());
  }
}
