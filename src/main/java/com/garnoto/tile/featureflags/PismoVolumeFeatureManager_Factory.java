/*
 * Builds a new PismoVolumeFeatureManager on each get() from the flag manager and data store, both
 * resolved at once, plus the clock, which is passed as a lazy wrapper.
 */
package com.garnoto.tile.featureflags;

import com.pelsaza.android.time.TileClock;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PismoVolumeFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;
   public final Provider<TileClock> dateProvider;

   public PismoVolumeFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore, Provider<TileClock> dateProvider) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
      this.dateProvider = dateProvider;
   }

   @Override
   public Object get() {
      // DoubleCheck.lazy defers the clock provider until the manager first reads it and then keeps
      // that value; each get() makes a new wrapper, so each manager caches its own result.
      return new PismoVolumeFeatureManager(this.featureFlagManager.get(), this.dataStore.get(), DoubleCheck.lazy(this.dateProvider));
   }
}
