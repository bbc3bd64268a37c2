package com.garnoto.tile.leftbehind.common;

import android.content.Context;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.location.state.LocationConnectionChangedManager;
import com.garnoto.tile.managers.BleConnectionChangedManager;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.scan.ScanLogger;
import com.pelsaza.android.data.db.TileDeviceDb;

import javax.inject.Provider;

/**
 * Builds a LeftBehindDisqualifier from nine providers. None is resolved before get(), so creating
 * this factory never touches the BLE, location or device database providers.
 */
public final class LeftBehindDisqualifier_Factory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<SessionRepository> sessionRepositoryProvider;

  public final Provider<LeftBehindLogger> leftBehindLoggerProvider;

  public final Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider;

  public final Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public final Provider<BleAccessHelper> bleAccessHelperProvider;

  public final Provider<ScanLogger> scanLoggerProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public LeftBehindDisqualifier_Factory(Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LeftBehindLogger> leftBehindLoggerProvider,
      Provider<BleConnectionChangedManager> bleConnectionChangedManagerProvider,
      Provider<LocationConnectionChangedManager> locationConnectionChangedManagerProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider,
      Provider<ScanLogger> scanLoggerProvider, Provider<NodeCache> nodeCacheProvider) {
    this.contextProvider = contextProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.leftBehindLoggerProvider = leftBehindLoggerProvider;
    this.bleConnectionChangedManagerProvider = bleConnectionChangedManagerProvider;
    this.locationConnectionChangedManagerProvider = locationConnectionChangedManagerProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.scanLoggerProvider = scanLoggerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
  }

  @Override
  public Object get() {
    // Every get() resolves all nine providers left to right and returns a new instance. The
    // argument list must follow the constructor's parameter order exactly, and any provider that
    // throws aborts the whole call.
    return new LeftBehindDisqualifier(contextProvider.get(), sessionRepositoryProvider.get(), leftBehindLoggerProvider.get(), bleConnectionChangedManagerProvider.get(), locationConnectionChangedManagerProvider.get(), tileDeviceDbProvider.get(), bleAccessHelperProvider.get(), scanLoggerProvider.get(), nodeCacheProvider.get());
  }
}
