/*
 * Holds the nine dependencies that LeftBehindDisqualifier takes: a context, the session
 * repository, the left-behind logger, BLE and location connection change managers, the tile device
 * database, the BLE access helper, the node cache and the tile device cache. None is resolved
 * until get(), so the order in which these objects become available does not matter when the
 * factory is made. The factory shares no state besides these final provider fields.
 */
package com.garnoto.tile.leftbehind.common;

import android.content.Context;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.db.TileDeviceDb;

import javax.inject.Provider;

/**
 * Builds a new LeftBehindDisqualifier on each get(), with the providers resolved in constructor order.
 */
public final class LeftBehindDisqualifier_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Named loggerProvider, unlike the leftBehindLoggerProvider of sibling factories, yet it
   * supplies the same LeftBehindLogger type.
   */
  public final Provider<LeftBehindLogger> loggerProvider;

  public final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;

  public final Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public LeftBehindDisqualifier_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LeftBehindLogger> loggerProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider,
      Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider,
      Provider<NodeCache> nodeCacheProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
    this.locationConnectionChangedManagerProvider = locationConnectionChangedManagerProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
  }

  /**
   * All nine providers are asked in sequence, left to right, on every call. An exception from any
   * of them aborts the call and skips the ones after it, so no partly built disqualifier is ever
   * returned.
   */
  @Override
  public Object get() {
    return new LeftBehindDisqualifier(contextProvider.get(), sessionRepositoryProvider.get(), loggerProvider.get(), bleConnectionChangedManagerProvider.get(), locationConnectionChangedManagerProvider.get(), tileDeviceDbProvider.get(), bleAccessHelperProvider.get(), nodeCacheProvider.get(), tileDeviceCacheProvider.get());
  }
}
