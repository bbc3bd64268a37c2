/*
 * Builds AdvertisementRssiManager objects for Dagger from a NodeCache, a TileDeviceDb, a source of
 * scan-event lists and TileSchedulers. The constructor stores four javax.inject Providers, and
 * get() resolves each once and passes the results to newInstance, which calls the manager's
 * constructor directly. The scan-event source is itself a provider of an Observable of ScanEvent
 * lists, so the manager receives a way to obtain the stream, not the stream itself.
 */
package com.garnoto.tile.rssi;

import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.utils.android.TileSchedulers;

import dagger.internal.Factory;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class AdvertisementRssiManager_Factory implements Factory<AdvertisementRssiManager> {
  public final Provider<NodeCache> nodeCache;

  public final Provider<TileDeviceDb> tileDeviceDb;

  /**
   * The outer javax.inject Provider is resolved in get(). The inner com.pelsaza.utils.kotlin.Provider
   * is handed to the manager as is and is not invoked here.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider;

  public final Provider<TileSchedulers> tileSchedulers;

  public AdvertisementRssiManager_Factory(Provider<NodeCache> nodeCache,
      Provider<TileDeviceDb> tileDeviceDb,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider,
      Provider<TileSchedulers> tileSchedulers) {
    this.nodeCache = nodeCache;
    this.tileDeviceDb = tileDeviceDb;
    this.scanEventsProvider = scanEventsProvider;
    this.tileSchedulers = tileSchedulers;
  }

  /**
   * Each call resolves the four Providers in constructor order and returns a new manager. No
   * instance is cached here.
   */
  @Override
  public AdvertisementRssiManager get() {
    return newInstance(nodeCache.get(), tileDeviceDb.get(), scanEventsProvider.get(), tileSchedulers.get());
  }

  public static AdvertisementRssiManager_Factory create(Provider<NodeCache> nodeCache,
      Provider<TileDeviceDb> tileDeviceDb,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventsProvider,
      Provider<TileSchedulers> tileSchedulers) {
    return new AdvertisementRssiManager_Factory(nodeCache, tileDeviceDb, scanEventsProvider, tileSchedulers);
  }

  /**
   * Takes the inner provider type, so a caller building the manager by hand passes the stream
   * source directly.
   */
  public static AdvertisementRssiManager newInstance(NodeCache nodeCache, TileDeviceDb tileDeviceDb,
      com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>> scanEventsProvider, TileSchedulers tileSchedulers) {
    return new AdvertisementRssiManager(nodeCache, tileDeviceDb, scanEventsProvider, tileSchedulers);
  }
}
