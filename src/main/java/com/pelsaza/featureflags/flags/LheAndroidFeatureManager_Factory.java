/*
 * Supplies LheAndroidFeatureManager objects through the javax.inject Provider interface, giving
 * each a FeatureFlagManager, a DefaultFeatureFlagDataStore and an ApiEndpoints value taken from
 * the three stored providers. Compared with the LheFeatureManager factory, it adds only the
 * ApiEndpoints dependency.
 */
package com.pelsaza.featureflags.flags;

import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class LheAndroidFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  public final Provider<ApiEndpoints> apiEndpointsProvider;

  public LheAndroidFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<ApiEndpoints> apiEndpointsProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
  }

  @Override
  public Object get() {
    // All three providers are asked on every call, in field order, and the new manager is returned
    // as a raw Object.
    return new LheAndroidFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get(), apiEndpointsProvider.get());
  }
}
