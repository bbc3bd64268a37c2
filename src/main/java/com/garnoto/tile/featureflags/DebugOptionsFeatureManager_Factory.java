package com.garnoto.tile.featureflags;

import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DebugOptionsFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;
   public final Provider<AuthenticationDelegate> authenticationDelegate;
   public final Provider<TileAppDelegate> tileAppDelegate;

   public DebugOptionsFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore, Provider<AuthenticationDelegate> authenticationDelegate, Provider<TileAppDelegate> tileAppDelegate) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
      this.authenticationDelegate = authenticationDelegate;
      this.tileAppDelegate = tileAppDelegate;
   }

   /**
    * The flag manager and data store are resolved immediately. The two delegates are wrapped in
    * DoubleCheck.lazy, so their providers are called only when the manager first asks for them,
    * and then at most once per wrapper. Each get() creates new wrappers.
    */
   @Override
   public Object get() {
      return new DebugOptionsFeatureManager(this.featureFlagManager.get(), this.dataStore.get(), DoubleCheck.lazy(this.authenticationDelegate), DoubleCheck.lazy(this.tileAppDelegate));
   }
}
