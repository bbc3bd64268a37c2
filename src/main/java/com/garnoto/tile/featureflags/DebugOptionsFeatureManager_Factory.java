/*
 * Builds a DebugOptionsFeatureManager on each get() from seven providers stored at construction.
 * The flag manager, data store, updater and store manager are resolved in that order inside get(),
 * so an exception from any of them stops construction before the later ones are asked. The three
 * delegates are handed on unresolved, which moves any failure or cost in their providers to the
 * manager's first use of them.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.featureflags.FeatureFlagManager;
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater;
import com.pelsaza.featureflags.datastore.FeatureStoreManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DebugOptionsFeatureManager_Factory implements Provider {
   public final Provider<FeatureFlagManager> featureFlagManager;
   public final Provider<DefaultFeatureFlagDataStore> dataStore;
   public final Provider<FeatureFlagUpdater> featureFlagUpdater;
   /**
    * Its value becomes the fourth constructor argument, right after the updater.
    */
   public final Provider<FeatureStoreManager> featureStorePersistor;
   /**
    * This provider and the next two are never called by get() itself, only through the lazy
    * wrappers that get() builds.
    */
   public final Provider<AuthenticationDelegate> authenticationDelegate;
   public final Provider<TileAppDelegate> tileAppDelegate;
   public final Provider<NotificationsDelegate> notificationsDelegate;

   /**
    * Only stores the seven providers; nothing is resolved until get() runs.
    */
   public DebugOptionsFeatureManager_Factory(Provider<FeatureFlagManager> featureFlagManager, Provider<DefaultFeatureFlagDataStore> dataStore, Provider<FeatureFlagUpdater> featureFlagUpdater, Provider<FeatureStoreManager> featureStorePersistor, Provider<AuthenticationDelegate> authenticationDelegate, Provider<TileAppDelegate> tileAppDelegate, Provider<NotificationsDelegate> notificationsDelegate) {
      this.featureFlagManager = featureFlagManager;
      this.dataStore = dataStore;
      this.featureFlagUpdater = featureFlagUpdater;
      this.featureStorePersistor = featureStorePersistor;
      this.authenticationDelegate = authenticationDelegate;
      this.tileAppDelegate = tileAppDelegate;
      this.notificationsDelegate = notificationsDelegate;
   }

   /**
    * The flag manager, data store, updater and persistor are resolved immediately. The three
    * delegates are wrapped in DoubleCheck.lazy, so their providers are called only when the manager
    * first asks for them, and then at most once per wrapper. Each get() creates new wrappers.
    */
   @Override
   public Object get() {
      return new DebugOptionsFeatureManager(this.featureFlagManager.get(), this.dataStore.get(), this.featureFlagUpdater.get(), this.featureStorePersistor.get(), DoubleCheck.lazy(this.authenticationDelegate), DoubleCheck.lazy(this.tileAppDelegate), DoubleCheck.lazy(this.notificationsDelegate));
   }
}
