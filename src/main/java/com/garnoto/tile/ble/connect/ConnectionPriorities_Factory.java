/*
 * Builds ConnectionPriorities from five Providers: ConnectableTiles, a device database, a date
 * source, schedulers and a BLE control-status manager. ConnectableTiles is the same-package type
 * that ConnectableTiles_Factory builds. get() resolves the providers in constructor order and
 * passes the values to newInstance().
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.ble.BleControlStatusManager;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionPriorities_Factory implements Factory<ConnectionPriorities> {

  public final Provider<ConnectableTiles> connectableTilesProvider;
  public final Provider<TileDeviceDb> tileDeviceDbProvider;
  public final Provider<DateProvider> dateProviderProvider;
  public final Provider<TileSchedulers> tileSchedulersProvider;
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;

  /**
   * Only stores the providers; nothing is resolved at this point.
   */
  public ConnectionPriorities_Factory(Provider<ConnectableTiles> connectableTilesProvider, Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<DateProvider> dateProviderProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider) {
    this.connectableTilesProvider = connectableTilesProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
  }

  public static ConnectionPriorities_Factory create(
      Provider<ConnectableTiles> connectableTilesProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<DateProvider> dateProviderProvider,
      Provider<TileSchedulers> tileSchedulersProvider, Provider<BleControlStatusManager> bleControlStatusManagerProvider) {
    return new ConnectionPriorities_Factory(connectableTilesProvider, tileDeviceDbProvider, dateProviderProvider, tileSchedulersProvider, bleControlStatusManagerProvider);
  }

  /**
   * Constructs ConnectionPriorities straight from given values, without providers.
   */
  public static ConnectionPriorities newInstance(ConnectableTiles connectableTiles, TileDeviceDb tileDeviceDb,
      DateProvider dateProvider, TileSchedulers tileSchedulers, BleControlStatusManager bleControlStatusManager) {
    return new ConnectionPriorities(connectableTiles, tileDeviceDb, dateProvider, tileSchedulers, bleControlStatusManager);
  }

  /**
   * Each call resolves all five providers again and returns a new ConnectionPriorities. Resolving
   * connectableTilesProvider may build a whole ConnectableTiles with its own eight dependencies if
   * that provider is not scoped.
   */
  @Override
  public ConnectionPriorities get() {
    return newInstance(connectableTilesProvider.get(), tileDeviceDbProvider.get(), dateProviderProvider.get(), tileSchedulersProvider.get(), bleControlStatusManagerProvider.get());
  }
}
