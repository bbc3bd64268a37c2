/*
 * Supplies the NodeRepository that NodeCacheImpl_Factory, NodeHelper_Factory and
 * NodeManager_Factory take through providers. TilesManager_Factory defers the same repository
 * behind a Lazy handle. The repository's inputs include the group, tile, user and user-node
 * databases, the groups API, SharedPreferences and TrueWirelessPersistor, TileSchedulers, a
 * TileDeviceCache and an observer. Java evaluates the constructor arguments left to right, so if
 * one provider throws, the providers after it are never called.
 */
package com.garnoto.tile.tiles.truewireless;

import android.content.SharedPreferences;

import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.tiles.truewireless.api.GroupsApi;
import com.garnoto.tile.toa.TofuFileManager;
import com.pelsaza.android.data.db.GroupDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.data.db.UserDb;
import com.pelsaza.android.data.db.UserNodeRelationDb;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Creates a NodeRepository on each get() from fifteen providers. Nothing here caches it, so
 * whether callers share one repository depends on its binding's scope.
 */
public final class NodeRepository_Factory implements Provider {
  public final Provider<GroupsApi> groupsApiProvider;

  public final Provider<GroupDb> groupDbProvider;

  public final Provider<TileDb> tileDbProvider;

  public final Provider<UserNodeRelationDb> userNodeRelationDbProvider;

  public final Provider<UserDb> userDbProvider;

  /**
   * TrueWirelessPersistor_Factory builds persistors from SharedPreferences, and this factory also
   * takes SharedPreferences directly. Whether both paths reach the same preferences object depends
   * on the bindings.
   */
  public final Provider<TrueWirelessPersistor> trueWirelessPersistorProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * TilesListeners_Factory returns a new TilesListeners on each get(). This repository and the
   * tile managers share one listener set only if the binding is scoped.
   */
  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<TofuFileManager> tofuFileManagerProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * The same SharedPreferences type feeds TrueWirelessPersistor_Factory. Which preferences file
   * each one receives is decided by the binding.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  /**
   * Resolved last, after the fourteen arguments before it have already been obtained.
   */
  public final Provider<NodeRepositoryObserver> nodeRepositoryObserverProvider;

  /**
   * Stores all fifteen providers without calling any. A misconfigured binding is therefore not
   * noticed until get() runs.
   */
  public NodeRepository_Factory(
      Provider<GroupsApi> groupsApiProvider,
      Provider<GroupDb> groupDbProvider,
      Provider<TileDb> tileDbProvider,
      Provider<UserNodeRelationDb> userNodeRelationDbProvider,
      Provider<UserDb> userDbProvider,
      Provider<TrueWirelessPersistor> trueWirelessPersistorProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<TofuFileManager> tofuFileManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<NodeRepositoryObserver> nodeRepositoryObserverProvider) {
    this.groupsApiProvider = groupsApiProvider;
    this.groupDbProvider = groupDbProvider;
    this.tileDbProvider = tileDbProvider;
    this.userNodeRelationDbProvider = userNodeRelationDbProvider;
    this.userDbProvider = userDbProvider;
    this.trueWirelessPersistorProvider = trueWirelessPersistorProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.tofuFileManagerProvider = tofuFileManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.nodeRepositoryObserverProvider = nodeRepositoryObserverProvider;
  }

  @Override
  public Object get() {
    // All fifteen dependencies are resolved eagerly at this call, and a throwing provider means
    // no repository is created. Arguments follow the NodeRepository constructor by position, so
    // keep this list aligned whenever the constructor changes.
    return new NodeRepository(
        groupsApiProvider.get(),
        groupDbProvider.get(),
        tileDbProvider.get(),
        userNodeRelationDbProvider.get(),
        userDbProvider.get(),
        trueWirelessPersistorProvider.get(),
        authenticationDelegateProvider.get(),
        persistenceDelegateProvider.get(),
        tilesListenersProvider.get(),
        tofuFileManagerProvider.get(),
        tileSchedulersProvider.get(),
        sharedPreferencesProvider.get(),
        debugOptionsFeatureManagerProvider.get(),
        tileDeviceCacheProvider.get(),
        nodeRepositoryObserverProvider.get());
  }
}
