/*
 * Builds TileGattManager instances for Dagger from eighteen providers, one per constructor
 * argument, in the same order. create and the constructor only store the providers. get resolves
 * sixteen of them at once and wraps the tiles delegate and BLE control delegate providers in
 * DoubleCheck.lazy, so those two are built on first use. newInstance calls the TileGattManager
 * constructor directly with values that are already resolved.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.featureflags.KillSwitchFeatureManager;
import com.garnoto.tile.listeners.ReverseRingListeners;
import com.garnoto.tile.managers.TileSongFileManager;
import com.garnoto.tile.managers.TofuFileManager;
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.CryptoDelegate;
import com.garnoto.tile.responsibilities.TileConnectionStateCacheDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.RetryConnectionDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.UserTileHelper;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TileGattManager_Factory implements Factory<TileGattManager> {
  public final Provider<TofuFileManager> tofuFileManagerProvider;

  public final Provider<TileSongFileManager> songFileManagerProvider;

  public final Provider<DateProvider> dateProviderProvider;

  public final Provider<TileConnectionStateCacheDelegate> connectionStateCacheDelegateProvider;

  /**
   * Never called inside get; it is only wrapped for lazy resolution, matching the Lazy parameter
   * of the manager.
   */
  public final Provider<TilesDelegate> tilesDelegateProvider;

  public final Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider;

  public final Provider<RetryConnectionDelegate> retryConnectionDelegateProvider;

  public final Provider<CryptoDelegate> cryptoDelegateProvider;

  public final Provider<BleThreadDelegate> bleThreadDelegateProvider;

  /**
   * Handled lazily like the tiles delegate provider, so building a TileGattManager does not build
   * the BLE control delegate.
   */
  public final Provider<BleControlDelegate> bleControlDelegateProvider;

  public final Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider;

  public final Provider<TileSeenListeners> tileSeenListenersProvider;

  public final Provider<ReverseRingListeners> reverseRingListenersProvider;

  public final Provider<UserTileHelper> userTileHelperProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<TileEventPublisher> eventPublisherProvider;

  public final Provider<KillSwitchFeatureManager> killSwitchFeatureManagerProvider;

  public final Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider;

  /**
   * Stores the providers without calling them. Creating the factory does no dependency work, and
   * the providers are called later on whatever thread calls get.
   */
  public TileGattManager_Factory(Provider<TofuFileManager> tofuFileManagerProvider,
      Provider<TileSongFileManager> songFileManagerProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<TileConnectionStateCacheDelegate> connectionStateCacheDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider,
      Provider<RetryConnectionDelegate> retryConnectionDelegateProvider,
      Provider<CryptoDelegate> cryptoDelegateProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<ReverseRingListeners> reverseRingListenersProvider,
      Provider<UserTileHelper> userTileHelperProvider, Provider<Executor> executorProvider,
      Provider<TileEventPublisher> eventPublisherProvider,
      Provider<KillSwitchFeatureManager> killSwitchFeatureManagerProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    this.tofuFileManagerProvider = tofuFileManagerProvider;
    this.songFileManagerProvider = songFileManagerProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.connectionStateCacheDelegateProvider = connectionStateCacheDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.eventAnalyticsDelegateProvider = eventAnalyticsDelegateProvider;
    this.retryConnectionDelegateProvider = retryConnectionDelegateProvider;
    this.cryptoDelegateProvider = cryptoDelegateProvider;
    this.bleThreadDelegateProvider = bleThreadDelegateProvider;
    this.bleControlDelegateProvider = bleControlDelegateProvider;
    this.partnerScannedDevicesCacheProvider = partnerScannedDevicesCacheProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.reverseRingListenersProvider = reverseRingListenersProvider;
    this.userTileHelperProvider = userTileHelperProvider;
    this.executorProvider = executorProvider;
    this.eventPublisherProvider = eventPublisherProvider;
    this.killSwitchFeatureManagerProvider = killSwitchFeatureManagerProvider;
    this.connectionLogicFeatureManagerProvider = connectionLogicFeatureManagerProvider;
  }

  /**
   * Every call yields a new TileGattManager with new Lazy wrappers, so the caching done by
   * DoubleCheck applies per manager. Two managers from this factory each resolve their own lazy
   * values once. The sixteen eager values come from their providers at the time of the call.
   */
  @Override
  public TileGattManager get() {
    // DoubleCheck.lazy caches the first value it obtains and returns it on later gets, using
    // double-checked locking so that concurrent first calls still see one value. Without the
    // wrapper, each get on a plain provider could return a different object, depending on the
    // provider's scope.
    return newInstance(
        tofuFileManagerProvider.get(),
        songFileManagerProvider.get(),
        dateProviderProvider.get(),
        connectionStateCacheDelegateProvider.get(),
        DoubleCheck.lazy(tilesDelegateProvider),
        eventAnalyticsDelegateProvider.get(),
        retryConnectionDelegateProvider.get(),
        cryptoDelegateProvider.get(),
        bleThreadDelegateProvider.get(),
        DoubleCheck.lazy(bleControlDelegateProvider),
        partnerScannedDevicesCacheProvider.get(),
        tileSeenListenersProvider.get(),
        reverseRingListenersProvider.get(),
        userTileHelperProvider.get(),
        executorProvider.get(),
        eventPublisherProvider.get(),
        killSwitchFeatureManagerProvider.get(),
        connectionLogicFeatureManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor, which it forwards to.
   * Adding a dependency means extending the constructor, this method, get and newInstance
   * together.
   */
  public static TileGattManager_Factory create(
      Provider<TofuFileManager> tofuFileManagerProvider,
      Provider<TileSongFileManager> songFileManagerProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<TileConnectionStateCacheDelegate> connectionStateCacheDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<TileEventAnalyticsDelegate> eventAnalyticsDelegateProvider,
      Provider<RetryConnectionDelegate> retryConnectionDelegateProvider,
      Provider<CryptoDelegate> cryptoDelegateProvider,
      Provider<BleThreadDelegate> bleThreadDelegateProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<PartnerScannedDevicesCache> partnerScannedDevicesCacheProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<ReverseRingListeners> reverseRingListenersProvider,
      Provider<UserTileHelper> userTileHelperProvider, Provider<Executor> executorProvider,
      Provider<TileEventPublisher> eventPublisherProvider,
      Provider<KillSwitchFeatureManager> killSwitchFeatureManagerProvider,
      Provider<ConnectionLogicFeatureManager> connectionLogicFeatureManagerProvider) {
    return new TileGattManager_Factory(tofuFileManagerProvider, songFileManagerProvider, dateProviderProvider, connectionStateCacheDelegateProvider, tilesDelegateProvider, eventAnalyticsDelegateProvider, retryConnectionDelegateProvider, cryptoDelegateProvider, bleThreadDelegateProvider, bleControlDelegateProvider, partnerScannedDevicesCacheProvider, tileSeenListenersProvider, reverseRingListenersProvider, userTileHelperProvider, executorProvider, eventPublisherProvider, killSwitchFeatureManagerProvider, connectionLogicFeatureManagerProvider);
  }

  /**
   * Both Lazy arguments stay unresolved here; they resolve only when something in the built
   * manager calls get on them.
   */
  public static TileGattManager newInstance(TofuFileManager tofuFileManager,
      TileSongFileManager songFileManager, DateProvider dateProvider,
      TileConnectionStateCacheDelegate connectionStateCacheDelegate,
      Lazy<TilesDelegate> tilesDelegate, TileEventAnalyticsDelegate eventAnalyticsDelegate,
      RetryConnectionDelegate retryConnectionDelegate, CryptoDelegate cryptoDelegate,
      BleThreadDelegate bleThreadDelegate, Lazy<BleControlDelegate> bleControlDelegate,
      PartnerScannedDevicesCache partnerScannedDevicesCache, TileSeenListeners tileSeenListeners,
      ReverseRingListeners reverseRingListeners, UserTileHelper userTileHelper, Executor executor,
      TileEventPublisher eventPublisher, KillSwitchFeatureManager killSwitchFeatureManager,
      ConnectionLogicFeatureManager connectionLogicFeatureManager) {
    return new TileGattManager(tofuFileManager, songFileManager, dateProvider, connectionStateCacheDelegate, tilesDelegate, eventAnalyticsDelegate, retryConnectionDelegate, cryptoDelegate, bleThreadDelegate, bleControlDelegate, partnerScannedDevicesCache, tileSeenListeners, reverseRingListeners, userTileHelper, executor, eventPublisher, killSwitchFeatureManager, connectionLogicFeatureManager);
  }
}
