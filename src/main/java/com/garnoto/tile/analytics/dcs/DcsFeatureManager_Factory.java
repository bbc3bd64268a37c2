/*
 * Dependency-injection factory that builds a new DcsFeatureManager on every get call from a
 * feature flag manager and its data store, both supplied through providers stored at construction.
 */
package com.garnoto.tile.analytics.dcs;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class DcsFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManager;

  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStore;

  public DcsFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> featureFlagDataStore) {
    this.featureFlagManager = featureFlagManager;
    this.featureFlagDataStore = featureFlagDataStore;
  }

  @Override
  public Object get() {
    // Both providers are resolved at call time, in argument order, so whether instances are shared
    // depends on the providers passed in.
    return new DcsFeatureManager(this.featureFlagManager.get(), this.featureFlagDataStore.get());
  }
}
