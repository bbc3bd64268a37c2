/*
 * Makes a KillSwitchFeatureManager on each get() by calling its two providers, flag manager then
 * data store, and passing their results straight to the constructor.
 */
package com.garnoto.tile.featureflags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class KillSwitchFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;

   /**
    * Stores the providers without calling them, so building this factory resolves nothing.
    */
   public KillSwitchFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
   }

   @Override
   public Object get() {
      return new KillSwitchFeatureManager(this.featureFlagManager.get(), this.dataStore.get());
   }
}
