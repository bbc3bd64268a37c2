/*
 * Builds ConnectableTiles from eight Providers that cover its databases, focus and app-state
 * delegates, date source, node cache, authentication delegate and ConnectionLogicFeatureManager.
 * The constructor and create() only store the providers. get() resolves them in constructor order
 * and passes the values to newInstance(), which invokes the ConnectableTiles constructor.
 * ConnectionLogicFeatureManager is not imported, so it is the same-package type that
 * ConnectionLogicFeatureManager_Factory builds.
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.ble.FocusDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.DiagnosticDb;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectableTiles_Factory implements Factory<ConnectableTiles> {
  public final Provider<TileDb> tileDbProvider;
  public final Provider<FocusDelegate> focusDelegateProvider;
  public final Provider<DiagnosticDb> diagnosticDbProvider;
  public final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;
  public final Provider<DateProvider> dateProviderProvider;
  public final Provider<NodeCache> nodeCacheProvider;
  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

  /**
   * Keeps the providers unresolved, so building this factory creates none of the databases or
   * delegates.
   */
  public ConnectableTiles_Factory(Provider<TileDb> tileDbProvider, Provider<FocusDelegate> focusDelegateProvider,
      Provider<DiagnosticDb> diagnosticDbProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DateProvider> dateProviderProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    this.tileDbProvider = tileDbProvider;
    this.focusDelegateProvider = focusDelegateProvider;
    this.diagnosticDbProvider = diagnosticDbProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same eight providers in the same order.
   */
  public static ConnectableTiles_Factory create(Provider<TileDb> tileDbProvider, Provider<FocusDelegate> focusDelegateProvider,
      Provider<DiagnosticDb> diagnosticDbProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<DateProvider> dateProviderProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    return new ConnectableTiles_Factory(tileDbProvider, focusDelegateProvider, diagnosticDbProvider, appStateTrackerDelegateProvider, dateProviderProvider, nodeCacheProvider, authenticationDelegateProvider, connectionLogicFeatureManagerProvider);
  }

  /**
   * Accepts resolved values directly, letting a caller that already holds these instances
   * construct ConnectableTiles without providers.
   */
  public static ConnectableTiles newInstance(TileDb tileDb, FocusDelegate focusDelegate, DiagnosticDb diagnosticDb,
      AppStateTrackerDelegate appStateTrackerDelegate, DateProvider dateProvider, NodeCache nodeCache, AuthenticationDelegate authenticationDelegate,
      ConnectionLogicFeatureManager connectionLogicFeatureManager) {
    return new ConnectableTiles(tileDb, focusDelegate, diagnosticDb, appStateTrackerDelegate, dateProvider, nodeCache, authenticationDelegate, connectionLogicFeatureManager);
  }

  /**
   * Resolves all eight providers on every call, left to right, and builds a fresh
   * ConnectableTiles. Whether two results share a TileDb or DiagnosticDb depends on how those
   * providers are bound. An exception from any provider aborts the call before construction.
   */
  @Override
  public ConnectableTiles get() {
    return newInstance(tileDbProvider.get(), focusDelegateProvider.get(), diagnosticDbProvider.get(), appStateTrackerDelegateProvider.get(), dateProviderProvider.get(), nodeCacheProvider.get(), authenticationDelegateProvider.get(), connectionLogicFeatureManagerProvider.get());
  }
}
