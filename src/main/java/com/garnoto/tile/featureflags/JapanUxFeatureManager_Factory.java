/*
 * Builds a new JapanUxFeatureManager on each get(), resolving the flag manager, the data store and
 * a SoftBank feature manager in that order and passing them to its constructor.
 */
package com.garnoto.tile.featureflags;

import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import javax.inject.Provider;

public final class JapanUxFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;
   /**
    * Unlike the other two fields, this one supplies another feature manager, so every get() also
    * obtains a SoftBankFeatureManager through this provider.
    */
   public final Provider<SoftBankFeatureManager> softBankFeatureManager;

   public JapanUxFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore, Provider<SoftBankFeatureManager> softBankFeatureManager) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
      this.softBankFeatureManager = softBankFeatureManager;
   }

   @Override
   public Object get() {
      return new JapanUxFeatureManager(this.featureFlagManager.get(), this.dataStore.get(), this.softBankFeatureManager.get());
   }
}
