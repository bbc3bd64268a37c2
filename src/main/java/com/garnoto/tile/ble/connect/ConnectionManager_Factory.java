/*
 * Builds ConnectionManager from eight Providers. These include the BLE client,
 * ConnectToUserTilesJob.Scheduler, node cache, UserTileConnectionPolicy, seen-listeners, a
 * Handler, an app-state delegate and ConnectionLogicFeatureManager. The scheduler is the same
 * nested type that ConnectToUserTilesJob_Scheduler_Factory builds, and the policy is the type
 * UserTileConnectionPolicy_Factory builds. The constructor and create() only store the providers.
 * get() resolves them in order and passes the values to newInstance().
 */
package com.garnoto.tile.ble.connect;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionManager_Factory implements Factory<ConnectionManager> {
  public final Provider<TileBleClient> tileBleClientProvider;
  public final Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider;
  public final Provider<NodeCache> nodeCacheProvider;
  public final Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider;
  public final Provider<TileSeenListeners> tileSeenListenersProvider;
  public final Provider<Handler> handlerProvider;
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

  /**
   * Stores the providers without calling them, so the Handler and the other dependencies are not
   * obtained until get() runs.
   */
  public ConnectionManager_Factory(Provider<TileBleClient> tileBleClientProvider, Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider, Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<Handler> handlerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    this.tileBleClientProvider = tileBleClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.userTileConnectionPolicyProvider = userTileConnectionPolicyProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.handlerProvider = handlerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
  }

  public static ConnectionManager_Factory create(Provider<TileBleClient> tileBleClientProvider, Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider, Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<Handler> handlerProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    return new ConnectionManager_Factory(tileBleClientProvider, schedulerProvider, nodeCacheProvider, userTileConnectionPolicyProvider, tileSeenListenersProvider, handlerProvider, appStateTrackerDelegateProvider, connectionLogicFeatureManagerProvider);
  }

  /**
   * Builds the manager from already-resolved values, which lets callers supply a specific Handler
   * or policy without a provider.
   */
  public static ConnectionManager newInstance(TileBleClient tileBleClient, ConnectToUserTilesJob.Scheduler scheduler, NodeCache nodeCache,
      UserTileConnectionPolicy userTileConnectionPolicy, TileSeenListeners tileSeenListeners, Handler handler, AppStateTrackerDelegate appStateTrackerDelegate,
      ConnectionLogicFeatureManager connectionLogicFeatureManager) {
    return new ConnectionManager(tileBleClient, scheduler, nodeCache, userTileConnectionPolicy, tileSeenListeners, handler, appStateTrackerDelegate, connectionLogicFeatureManager);
  }

  /**
   * Every call resolves all eight providers left to right and returns a new ConnectionManager.
   * Sharing of the BLE client, scheduler or policy between results depends on each provider's
   * binding. A provider that throws prevents construction, and the providers after it are never
   * asked.
   */
  @Override
  public ConnectionManager get() {
    return newInstance(tileBleClientProvider.get(), schedulerProvider.get(), nodeCacheProvider.get(), userTileConnectionPolicyProvider.get(), tileSeenListenersProvider.get(), handlerProvider.get(), appStateTrackerDelegateProvider.get(), connectionLogicFeatureManagerProvider.get());
  }
}
