/*
 * Builds the same-package TileConnectionClient from eleven Providers. They cover an Android
 * Context, a date source, BLE access and control-status helpers, a GATT provider, a
 * connection-configuration feature manager, an event publisher, seen-listeners, two trackers and a
 * Handler. The constructor and create() only store the providers. get() resolves each one in
 * constructor order and passes the values to newInstance(), which calls the client's constructor.
 * newInstance() can also be used with ready-made values.
 */
package com.garnoto.tile.ble.connect;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.TileSeenListeners;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.trackers.TileConnectionTracker;
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.core.time.DateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because the types imported from com.garnoto.tile.ble.gatt are not imported here, this factory's
 * TileConnectionClient is the com.garnoto.tile.ble.connect class. TileConnectionManager_Factory
 * refers to this same class.
 */
public final class TileConnectionClient_Factory implements Factory<TileConnectionClient> {
  public final Provider<Context> contextProvider;
  public final Provider<DateProvider> dateProviderProvider;
  public final Provider<BleAccessHelper> bleAccessHelperProvider;
  public final Provider<TileGattProvider> tileGattProviderProvider;
  public final Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider;
  public final Provider<TileEventPublisher> tileEventPublisherProvider;
  public final Provider<TileSeenListeners> tileSeenListenersProvider;
  public final Provider<BleControlStatusManager> bleControlStatusManagerProvider;
  public final Provider<TileConnectionTracker> tileConnectionTrackerProvider;
  public final Provider<TimeToConnectToUserTileTracker> timeToConnectToUserTileTrackerProvider;
  public final Provider<Handler> handlerProvider;

  /**
   * Stores all eleven providers without resolving any, so the Context, Handler and trackers are
   * not touched when the factory is built.
   */
  public TileConnectionClient_Factory(Provider<Context> contextProvider, Provider<DateProvider> dateProviderProvider,
      Provider<BleAccessHelper> bleAccessHelperProvider, Provider<TileGattProvider> tileGattProviderProvider,
      Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider,
      Provider<TileEventPublisher> tileEventPublisherProvider, Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TileConnectionTracker> tileConnectionTrackerProvider,
      Provider<TimeToConnectToUserTileTracker> timeToConnectToUserTileTrackerProvider,
      Provider<Handler> handlerProvider) {
    this.contextProvider = contextProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.bleAccessHelperProvider = bleAccessHelperProvider;
    this.tileGattProviderProvider = tileGattProviderProvider;
    this.bleConnectionConfigurationFeatureManagerProvider = bleConnectionConfigurationFeatureManagerProvider;
    this.tileEventPublisherProvider = tileEventPublisherProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.bleControlStatusManagerProvider = bleControlStatusManagerProvider;
    this.tileConnectionTrackerProvider = tileConnectionTrackerProvider;
    this.timeToConnectToUserTileTrackerProvider = timeToConnectToUserTileTrackerProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Equivalent to the constructor; the eleven providers must be passed in the same order.
   */
  public static TileConnectionClient_Factory create(Provider<Context> contextProvider,
      Provider<DateProvider> dateProviderProvider, Provider<BleAccessHelper> bleAccessHelperProvider,
      Provider<TileGattProvider> tileGattProviderProvider, Provider<BleConnectionConfigurationFeatureManager> bleConnectionConfigurationFeatureManagerProvider,
      Provider<TileEventPublisher> tileEventPublisherProvider, Provider<TileSeenListeners> tileSeenListenersProvider,
      Provider<BleControlStatusManager> bleControlStatusManagerProvider, Provider<TileConnectionTracker> tileConnectionTrackerProvider,
      Provider<TimeToConnectToUserTileTracker> timeToConnectToUserTileTrackerProvider, Provider<Handler> handlerProvider) {
    return new TileConnectionClient_Factory(contextProvider, dateProviderProvider, bleAccessHelperProvider, tileGattProviderProvider, bleConnectionConfigurationFeatureManagerProvider, tileEventPublisherProvider, tileSeenListenersProvider, bleControlStatusManagerProvider, tileConnectionTrackerProvider, timeToConnectToUserTileTrackerProvider, handlerProvider);
  }

  /**
   * Constructs the client from resolved values. This lets a caller pass a specific Handler or
   * Context without going through providers.
   */
  public static TileConnectionClient newInstance(Context context, DateProvider dateProvider,
      BleAccessHelper bleAccessHelper, TileGattProvider tileGattProvider,
      BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager, TileEventPublisher tileEventPublisher, TileSeenListeners tileSeenListeners,
      BleControlStatusManager bleControlStatusManager, TileConnectionTracker tileConnectionTracker,
      TimeToConnectToUserTileTracker timeToConnectToUserTileTracker, Handler handler) {
    return new TileConnectionClient(context, dateProvider, bleAccessHelper, tileGattProvider, bleConnectionConfigurationFeatureManager, tileEventPublisher, tileSeenListeners, bleControlStatusManager, tileConnectionTracker, timeToConnectToUserTileTracker, handler);
  }

  /**
   * Every call resolves all eleven providers left to right and builds a new client. If two results
   * should share a GATT provider, trackers or Handler, that must come from how those providers are
   * bound, since nothing here caches a value. An exception from any provider stops the call before
   * the client exists, and the providers after it are not asked.
   */
  @Override
  public TileConnectionClient get() {
    return newInstance(contextProvider.get(), dateProviderProvider.get(), bleAccessHelperProvider.get(), tileGattProviderProvider.get(), bleConnectionConfigurationFeatureManagerProvider.get(), tileEventPublisherProvider.get(), tileSeenListenersProvider.get(), bleControlStatusManagerProvider.get(), tileConnectionTrackerProvider.get(), timeToConnectToUserTileTrackerProvider.get(), handlerProvider.get());
  }
}
