package com.garnoto.tile.featureflags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class BrinoTiaFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;

   public BrinoTiaFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
   }

   /**
    * Each call returns a new BrinoTiaFeatureManager. Whether the two dependencies are shared
    * between managers depends only on the providers passed in.
    */
   @Override
   public Object get() {
      return new BrinoTiaFeatureManager(this.featureFlagManager.get(), this.dataStore.get());
   }
}
