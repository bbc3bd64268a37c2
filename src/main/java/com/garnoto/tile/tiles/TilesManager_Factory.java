/*
 * Assembles a TilesManager from twenty-seven providers, covering databases, APIs, BLE and listener
 * hubs, node caches and persistence. The constructor stores the providers untouched. get()
 * resolves twenty-four of them in constructor order and wraps the other three in lazy handles.
 * Every get() produces a fresh manager, so TilesManager is a single shared object only if its
 * binding is scoped. Several of the same types also feed TileRingManager_Factory and
 * NodeRepository_Factory, including TilesListeners, NodeCache, TileDeviceCache and
 * TrueWirelessPersistor. Whether those consumers see the same instances is decided by the
 * bindings, not here.
 */
package com.garnoto.tile.tiles;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners;
import com.garnoto.tile.leftbehind.common.SmartAlertRepository;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor;
import com.pelsaza.android.data.db.GroupDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.db.TileLocationDb;
import com.pelsaza.android.data.db.UserNodeRelationDb;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TilesManager_Factory implements Provider {
  /**
   * The Android Context is resolved eagerly on every get(), like most of the providers below.
   */
  public final Provider<Context> contextProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<TilesApi> tilesApiProvider;

  /**
   * Supplies the TileClock passed fifth to the manager, whatever the provider's name suggests.
   */
  public final Provider<TileClock> dateProviderProvider;

  /**
   * This factory never calls get() here. The provider goes to DoubleCheck.lazy, so the
   * TilesManager decides when, if ever, a subscription manager is built.
   */
  public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider;

  public final Provider<TileAppDelegate> tileAppDelegateProvider;

  public final Provider<AccountApi> accountApiProvider;

  public final Provider<TileConnectionChangedListeners> tileConnectionChangedListenersProvider;

  public final Provider<TileBleClient> tileBleClientProvider;

  public final Provider<SmartAlertRepository> smartAlertRepositoryProvider;

  /**
   * TilesListeners_Factory returns a new TilesListeners on each get(). This manager,
   * TileRingManager and NodeRepository therefore share one listener set only through the binding's
   * scope.
   */
  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<TileLocationDb> tileLocationDbProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  /**
   * The Executor and the Handler below are separate providers and are resolved independently.
   */
  public final Provider<Executor> executorProvider;

  public final Provider<Handler> handlerProvider;

  /**
   * Typed as the nested Scheduler of TileSyncJob, the same class that
   * TileSyncJob_Scheduler_Factory creates from a JobManager.
   */
  public final Provider<TileSyncJob.Scheduler> schedulerProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileDb> tileDbProvider;

  public final Provider<GroupDb> groupDbProvider;

  public final Provider<UserNodeRelationDb> userNodeRelationDbProvider;

  /**
   * Reached only through the Lazy built in get(). The repository and everything its own factory
   * resolves are therefore not touched when the manager is constructed.
   */
  public final Provider<NodeRepository> nodeRepositoryProvider;

  /**
   * Also wrapped lazily in get(). The ring delegate is built on the manager's first Lazy.get() and
   * reused afterwards.
   */
  public final Provider<TileRingDelegate> tileRingDelegateProvider;

  public final Provider<TileSeenListeners> tileSeenListenersProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public final Provider<TrueWirelessPersistor> trueWirelessPersistorProvider;

  /**
   * Resolved eagerly here, although NodeShareHelperImpl itself defers its NodeCache behind a Lazy
   * handle.
   */
  public final Provider<NodeShareHelper> nodeShareHelperProvider;

  /**
   * Stores the providers without calling any of them. Dependency failures surface only when get()
   * runs, or later for the lazily wrapped ones.
   */
  public TilesManager_Factory(
      Provider<Context> contextProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileClock> dateProviderProvider,
      Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<TileConnectionChangedListeners> tileConnectionChangedListenersProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<SmartAlertRepository> smartAlertRepositoryProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<TileLocationDb> tileLocationDbProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider,
      Provider<TileSyncJob.Scheduler> schedulerProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileDb> tileDbProvider,
      Provider<GroupDb> groupDbProvider,
      Provider<UserNodeRelationDb> userNodeRelationDbProvider,
      Provider<NodeRepository> nodeRepositoryProvider,
      Provider<TileRingDelegate> tileRingDelegateProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<TrueWirelessPersistor> trueWirelessPersistorProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider) {
    this.contextProvider = contextProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.remoteRingSubscriptionManagerProvider = remoteRingSubscriptionManagerProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.accountApiProvider = accountApiProvider;
    this.tileConnectionChangedListenersProvider = tileConnectionChangedListenersProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.smartAlertRepositoryProvider = smartAlertRepositoryProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.tileLocationDbProvider = tileLocationDbProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
    this.schedulerProvider = schedulerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileDbProvider = tileDbProvider;
    this.groupDbProvider = groupDbProvider;
    this.userNodeRelationDbProvider = userNodeRelationDbProvider;
    this.nodeRepositoryProvider = nodeRepositoryProvider;
    this.tileRingDelegateProvider = tileRingDelegateProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.trueWirelessPersistorProvider = trueWirelessPersistorProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
  }

  @Override
  public Object get() {
    // Three dependencies are wrapped in DoubleCheck.lazy: the remote ring subscription manager,
    // the node repository and the ring delegate. Each is built only on the manager's first
    // Lazy.get() for it, then reused by that TilesManager. Building this manager therefore never
    // constructs a NodeRepository or its fourteen dependencies up front.
    return new TilesManager(
        contextProvider.get(),
        authenticationDelegateProvider.get(),
        persistenceDelegateProvider.get(),
        tilesApiProvider.get(),
        dateProviderProvider.get(),
        DoubleCheck.lazy(remoteRingSubscriptionManagerProvider),
        tileAppDelegateProvider.get(),
        accountApiProvider.get(),
        tileConnectionChangedListenersProvider.get(),
        tileBleClientProvider.get(),
        smartAlertRepositoryProvider.get(),
        tilesListenersProvider.get(),
        tileLocationDbProvider.get(),
        tileDeviceDbProvider.get(),
        executorProvider.get(),
        handlerProvider.get(),
        schedulerProvider.get(),
        nodeCacheProvider.get(),
        tileDbProvider.get(),
        groupDbProvider.get(),
        userNodeRelationDbProvider.get(),
        DoubleCheck.lazy(nodeRepositoryProvider),
        DoubleCheck.lazy(tileRingDelegateProvider),
        tileSeenListenersProvider.get(),
        tileDeviceCacheProvider.get(),
        trueWirelessPersistorProvider.get(),
        nodeShareHelperProvider.get());
  }
}
