/*
 * Assembles a TofuController from ten providers. get() resolves eight dependencies directly. The
 * BleControlDelegate and TofuEventNotifier providers are instead wrapped with DoubleCheck.lazy and
 * passed as dagger.Lazy values, so those two are only looked up when the controller first calls
 * get() on them. Each get() call yields a new controller with its own pair of Lazy wrappers.
 */
package com.garnoto.tile.ble;

import android.content.SharedPreferences;

import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.featureflags.TofuReconnectFeatureManager;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.toa.TofuFileManager;
import com.pelsaza.android.time.TileClock;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TofuController_Factory implements Provider {
   public final Provider<TileClock> dateProviderProvider;
   public final Provider<NodeCache> nodeCacheProvider;
   public final Provider<UserTileHelper> userTileHelperProvider;
   public final Provider<KillSwitchFeatureManager> killSwitchFeatureManagerProvider;
   public final Provider<TofuFileManager> tofuFileManagerProvider;
   public final Provider<SharedPreferences> sharedPreferencesProvider;
   /**
    * get() never calls this provider itself; it hands it to DoubleCheck.lazy, so the delegate is
    * requested on demand from inside the controller.
    */
   public final Provider<BleControlDelegate> bleControlDelegateProvider;
   public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
   public final Provider<TofuReconnectFeatureManager> tofuReconnectFeatureManagerProvider;
   public final Provider<TofuEventNotifier> tofuEventNotifierProvider;

   /**
    * Stores the ten providers without resolving any of them, so building this factory looks up no
    * dependency.
    */
   public TofuController_Factory(Provider<TileClock> dateProviderProvider, Provider<NodeCache> nodeCacheProvider, Provider<UserTileHelper> userTileHelperProvider, Provider<KillSwitchFeatureManager> killSwitchFeatureManagerProvider, Provider<TofuFileManager> tofuFileManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<BleControlDelegate> bleControlDelegateProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<TofuReconnectFeatureManager> tofuReconnectFeatureManagerProvider, Provider<TofuEventNotifier> tofuEventNotifierProvider) {
      this.dateProviderProvider = dateProviderProvider;
      this.nodeCacheProvider = nodeCacheProvider;
      this.userTileHelperProvider = userTileHelperProvider;
      this.killSwitchFeatureManagerProvider = killSwitchFeatureManagerProvider;
      this.tofuFileManagerProvider = tofuFileManagerProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.bleControlDelegateProvider = bleControlDelegateProvider;
      this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
      this.tofuReconnectFeatureManagerProvider = tofuReconnectFeatureManagerProvider;
      this.tofuEventNotifierProvider = tofuEventNotifierProvider;
   }

   /**
    * Lookups follow the constructor's argument order, except that the two lazy slots, seventh and
    * tenth, cost no lookup here. A provider that throws aborts the build before the controller
    * exists.
    */
   @Override
   public Object get() {
      TileClock dateProvider = this.dateProviderProvider.get();
      NodeCache nodeCache = this.nodeCacheProvider.get();
      UserTileHelper userTileHelper = this.userTileHelperProvider.get();
      KillSwitchFeatureManager killSwitchFeatureManager = this.killSwitchFeatureManagerProvider.get();
      TofuFileManager tofuFileManager = this.tofuFileManagerProvider.get();
      SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
      // DoubleCheck.lazy returns a Lazy that calls the provider on its first get(), caches that
      // value and locks, so concurrent first calls still see a single instance.
      Lazy bleControlDelegate = DoubleCheck.lazy(this.bleControlDelegateProvider);
      DebugOptionsFeatureManager debugOptionsFeatureManager = this.debugOptionsFeatureManagerProvider.get();
      TofuReconnectFeatureManager tofuReconnectFeatureManager = this.tofuReconnectFeatureManagerProvider.get();
      // A new Lazy is created for each controller, so controllers from two get() calls each
      // resolve the notifier separately and share it only if the provider returns a shared
      // instance.
      return new TofuController(dateProvider, nodeCache, userTileHelper, killSwitchFeatureManager, tofuFileManager, sharedPreferences, bleControlDelegate, debugOptionsFeatureManager, tofuReconnectFeatureManager, DoubleCheck.lazy(this.tofuEventNotifierProvider));
   }
}
