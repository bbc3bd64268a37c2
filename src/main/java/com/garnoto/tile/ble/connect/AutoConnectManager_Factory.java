/*
 * Dagger factory that returns a new AutoConnectManager on every get(), resolving all five
 * providers eagerly. Because the constructor registers listeners when the feature is supported,
 * each instance built here registers its own app-state and BLE-connection listeners.
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoConnectManager_Factory implements Factory<AutoConnectManager> {
  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<AndroidOFeatureManager> androidOFeatureManagerProvider;

  private final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;

  public AutoConnectManager_Factory(Provider<TileBleClient> tileBleClientProvider,
      Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider) {
    this.tileBleClientProvider = tileBleClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.androidOFeatureManagerProvider = androidOFeatureManagerProvider;
    this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
  }

  @Override
  public AutoConnectManager get() {
    // All providers are resolved before the constructor runs, so the client and scheduler are
    // obtained even when the feature is unsupported and the manager then discards them.
    return new AutoConnectManager(tileBleClientProvider.get(), schedulerProvider.get(), appStateTrackerDelegateProvider.get(), androidOFeatureManagerProvider.get(), bleConnectionChangedManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is constructed or registered until get().
   */
  public static Factory<AutoConnectManager> create(Provider<TileBleClient> tileBleClientProvider,
      Provider<ConnectToUserTilesJob.Scheduler> schedulerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AndroidOFeatureManager> androidOFeatureManagerProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider) {
    return new AutoConnectManager_Factory(tileBleClientProvider, schedulerProvider, appStateTrackerDelegateProvider, androidOFeatureManagerProvider, bleConnectionChangedManagerProvider);
  }
}
