/*
 * Builds an ArFeatureManager on demand from providers of its three collaborators, which the
 * constructor stores without resolving or checking them.
 */
package com.garnoto.tile.ar;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import javax.inject.Provider;

public final class ArFeatureManager_Factory implements Provider {
  public final Provider<FeatureFlagManager> featureFlagManager;
  public final Provider<DefaultFeatureFlagDataStore> featureFlagDataStore;
  public final Provider<FeatureStoreManager> featureStoreManager;

  public ArFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager,
                                  Provider<DefaultFeatureFlagDataStore> featureFlagDataStore,
                                  Provider<FeatureStoreManager> featureStoreManager) {
    this.featureFlagManager = featureFlagManager;
    this.featureFlagDataStore = featureFlagDataStore;
    this.featureStoreManager = featureStoreManager;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not called and no manager is built.
    return new ArFeatureManager(featureFlagManager.get(), featureFlagDataStore.get(), featureStoreManager.get());
  }
}
