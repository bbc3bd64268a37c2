/*
 * Provider that builds a new ReverseRingManager on each get() from fourteen stored providers
 * covering event sources, tile databases and caches, private ids, authentication, ring
 * notification, BLE helpers, the clock, scan timestamps, listeners, node sharing and focus. The
 * constructor only stores them, and get() resolves every one in the order ReverseRingManager's
 * constructor expects. Nothing is cached, so each call yields a fresh manager with its arguments
 * resolved anew.
 */
package com.garnoto.tile.reversering;

import com.garnoto.tile.connect.FocusDelegate;
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory;
import com.garnoto.tile.managers.RingNotifier;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.android.ble.scan.ScanEvent;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.db.TileDb;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class ReverseRingManager_Factory implements Provider {
  /**
   * Outer javax Provider yields a kotlin-utils Provider of an Observable of TileEvent; get()
   * passes that inner provider on, so the Observable itself is not obtained here.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventSourceProvider;

  /**
   * Same two-level shape as the tile event source, but the inner provider yields an Observable of
   * ScanEvent lists.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventSourceProvider;

  public final Provider<TileDb> tileDbProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public final Provider<PrivateIdFactory> privateIdFactoryProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<RingNotifier> ringNotifierProvider;

  public final Provider<BleUtils> bleUtilsProvider;

  public final Provider<TileClock> tileClockProvider;

  /**
   * Holds a Provider of ReverseRingScanTimestampProvider, hence the doubled word in the name.
   */
  public final Provider<ReverseRingScanTimestampProvider> scanTimestampProviderProvider;

  public final Provider<ReverseRingListeners> listenersProvider;

  /**
   * Declared before tileDeviceDbProvider, yet the constructor takes it last; fields are set by
   * name, so this ordering carries no meaning.
   */
  public final Provider<FocusDelegate> focusDelegateProvider;

  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public final Provider<NodeShareHelperImpl> nodeShareHelperProvider;

  public ReverseRingManager_Factory(
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventSourceProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>> scanEventSourceProvider,
      Provider<TileDb> tileDbProvider, Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<PrivateIdFactory> privateIdFactoryProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<RingNotifier> ringNotifierProvider,
      Provider<BleUtils> bleUtilsProvider, Provider<TileClock> tileClockProvider,
      Provider<ReverseRingScanTimestampProvider> scanTimestampProviderProvider,
      Provider<ReverseRingListeners> listenersProvider,
      Provider<TileDeviceDb> tileDeviceDbProvider,
      Provider<NodeShareHelperImpl> nodeShareHelperProvider,
      Provider<FocusDelegate> focusDelegateProvider) {
    this.tileEventSourceProvider = tileEventSourceProvider;
    this.scanEventSourceProvider = scanEventSourceProvider;
    this.tileDbProvider = tileDbProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.privateIdFactoryProvider = privateIdFactoryProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.ringNotifierProvider = ringNotifierProvider;
    this.bleUtilsProvider = bleUtilsProvider;
    this.tileClockProvider = tileClockProvider;
    this.scanTimestampProviderProvider = scanTimestampProviderProvider;
    this.listenersProvider = listenersProvider;
    this.focusDelegateProvider = focusDelegateProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
  }

  @Override
  public Object get() {
    // Argument order here must follow ReverseRingManager's constructor, which puts tileDeviceDb
    // and nodeShareHelper before focusDelegate; providers are resolved left to right and a throw
    // stops the rest.
    return new ReverseRingManager(tileEventSourceProvider.get(), scanEventSourceProvider.get(), tileDbProvider.get(), tileDeviceCacheProvider.get(), privateIdFactoryProvider.get(), authenticationDelegateProvider.get(), ringNotifierProvider.get(), bleUtilsProvider.get(), tileClockProvider.get(), scanTimestampProviderProvider.get(), listenersProvider.get(), tileDeviceDbProvider.get(), nodeShareHelperProvider.get(), focusDelegateProvider.get());
  }
}
