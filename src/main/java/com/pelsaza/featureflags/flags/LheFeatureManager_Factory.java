/*
 * Supplies LheFeatureManager objects through the javax.inject Provider interface, pairing a
 * FeatureFlagManager with a DefaultFeatureFlagDataStore from the stored providers each time get()
 * runs.
 */
package com.pelsaza.featureflags.flags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class LheFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public LheFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried afresh on each call, and if either field is null this throws
    // NullPointerException.
    return new LheFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get());
  }
}
