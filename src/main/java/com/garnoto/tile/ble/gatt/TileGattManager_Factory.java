/*
 * Dagger-style provider that builds a TileGattManager from seventeen dependency providers each
 * time get() is called. get() takes one value from each provider at that moment, except the tiles
 * delegate and BLE control delegate, which it wraps with DoubleCheck.lazy. Those two are therefore
 * created only when the manager first uses them, then reused by that manager. newInstance does the
 * actual construction from ready values, and get() calls it.
 */
package com.garnoto.tile.ble.gatt;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.ble.BleControlDelegate;
import com.garnoto.tile.ble.BleThreadDelegate;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.ble.TofuController;
import com.garnoto.tile.featureflags.GattRefreshFeatureManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager;
import com.garnoto.tile.reversering.ReverseRingListeners;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.garnoto.tile.toa.TileSongFileManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.featureflags.flags.TileRingFeatures;
import com.pelsaza.toa.processor.CryptoDelegate;

import dagger.Lazy;

import java.util.concurrent.Executor;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * TileGattManager.
 */
public final class TileGattManager_Factory implements Provider {
  public final Provider<TileSongFileManager> songFileManagerProvider;
  public final Provider<TileClock> clockProvider;
  /**
   * Never queried directly by get(); it is wrapped lazily, so a TilesDelegate is requested only
   * when the manager's Lazy is first used.
   */
  public final Provider<TilesDelegate> tilesDelegateProvider;
  public final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;
  public final Provider<CryptoDelegate> cryptoDelegateProvider;
  public final Provider<BleThreadDelegate> bleThreadDelegateProvider;
  /**
   * Also wrapped lazily; the manager resolves it inside each create call, which defers building
   * the control delegate until a callback is made.
   */
  public final Provider<BleControlDelegate> bleControlDelegateProvider;
  public final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider;
  public final Provider<TileSeenListeners> tileSeenListenersProvider;
  public final Provider<ReverseRingListeners> reverseRingListenersProvider;
  public final Provider<UserTileHelper> userTileHelperProvider;
  /**
   * Queried eagerly on each get(), like every provider except the two lazy ones.
   */
  public final Provider<Executor> executorProvider;
  public final Provider<TileEventPublisher> tileEventPublisherProvider;
  public final Provider<TofuController> tofuControllerProvider;
  public final Provider<GattRefreshFeatureManager> gattRefreshFeatureManagerProvider;
  public final Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider;
  public final Provider<TileRingFeatures> tileRingFeaturesProvider;

  /**
   * Parameters are stored unchanged; their order matches newInstance and the TileGattManager
   * constructor, with tile seen listeners before reverse ring listeners.
   */
  public TileGattManager_Factory(Provider<TileSongFileManager> songFileManagerProvider, Provider<TileClock> clockProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, Provider<CryptoDelegate> cryptoDelegateProvider, Provider<BleThreadDelegate> bleThreadDelegateProvider, Provider<BleControlDelegate> bleControlDelegateProvider, Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider, Provider<TileSeenListeners> tileSeenListenersProvider, Provider<ReverseRingListeners> reverseRingListenersProvider, Provider<UserTileHelper> userTileHelperProvider, Provider<Executor> executorProvider, Provider<TileEventPublisher> tileEventPublisherProvider, Provider<TofuController> tofuControllerProvider, Provider<GattRefreshFeatureManager> gattRefreshFeatureManagerProvider, Provider<ProximityMeterFeatureManager> proximityMeterFeatureManagerProvider, Provider<TileRingFeatures> tileRingFeaturesProvider) {
    this.songFileManagerProvider = songFileManagerProvider;
    this.clockProvider = clockProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.cryptoDelegateProvider = cryptoDelegateProvider;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
    this.bleControlDelegateProvider = bleControlDelegateProvider;
    this.partnerScannedDevicesCacheProvider = partnerScannedDevicesCacheProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.reverseRingListenersProvider = reverseRingListenersProvider;
    this.userTileHelperProvider = userTileHelperProvider;
    this.executorProvider = executorProvider;
    this.tileEventPublisherProvider = tileEventPublisherProvider;
    this.tofuControllerProvider = tofuControllerProvider;
    this.gattRefreshFeatureManagerProvider = gattRefreshFeatureManagerProvider;
    this.proximityMeterFeatureManagerProvider = proximityMeterFeatureManagerProvider;
    this.tileRingFeaturesProvider = tileRingFeaturesProvider;
  }

  @Override
  public Object get() {
    // Each call yields a new manager. The eager providers are queried once for that call, and new
    // Lazy wrappers are made, so the memoized tiles and control delegates belong to this manager
    // alone. Two managers from two get() calls only share those objects if the underlying
    // providers return the same instance. The arguments are listed in constructor order, so
    // reordering them here without changing the constructor would pass services into the wrong
    // slots whenever types coincide.
    return newInstance(songFileManagerProvider.get(), clockProvider.get(), DoubleCheck.lazy(tilesDelegateProvider), analyticsDelegateProvider.get(), cryptoDelegateProvider.get(), bleThreadDelegateProvider.get(), DoubleCheck.lazy(bleControlDelegateProvider), partnerScannedDevicesCacheProvider.get(), tileSeenListenersProvider.get(), reverseRingListenersProvider.get(), userTileHelperProvider.get(), executorProvider.get(), tileEventPublisherProvider.get(), tofuControllerProvider.get(), gattRefreshFeatureManagerProvider.get(), proximityMeterFeatureManagerProvider.get(), tileRingFeaturesProvider.get());
  }

  /**
   * Lets callers holding built dependencies skip the providers; the two deferred dependencies are
   * taken as Lazy so the manager can still delay creating them.
   */
  public static TileGattManager newInstance(
      TileSongFileManager songFileManager,
      TileClock clock,
      Lazy<TilesDelegate> tilesDelegate,
      TileEventAnalyticsDelegate analyticsDelegate,
      CryptoDelegate cryptoDelegate,
      BleThreadDelegate bleThreadDelegate,
      Lazy<BleControlDelegate> bleControlDelegate,
      PartnerScannedDevicesCache partnerScannedDevicesCache,
      TileSeenListeners tileSeenListeners,
      ReverseRingListeners reverseRingListeners,
      UserTileHelper userTileHelper,
      Executor executor,
      TileEventPublisher tileEventPublisher,
      TofuController tofuController,
      GattRefreshFeatureManager gattRefreshFeatureManager,
      ProximityMeterFeatureManager proximityMeterFeatureManager,
      TileRingFeatures tileRingFeatures) {
  // Arguments pass straight through in the order of its own parameters.
  return new TileGattManager(songFileManager, clock, tilesDelegate, analyticsDelegate, cryptoDelegate, bleThreadDelegate, bleControlDelegate, partnerScannedDevicesCache, tileSeenListeners, reverseRingListeners, userTileHelper, executor, tileEventPublisher, tofuController, gattRefreshFeatureManager, proximityMeterFeatureManager, tileRingFeatures);
  }
}
