/*
 * Supplies ResetIntroPresenter with dependencies covering navigation, the reset manager, node and
 * device caches, an Android Handler, event analytics and focus handling. The factory keeps only
 * providers, set through the constructor or the equivalent static create method, and resolves them
 * inside get(). The navigator and manager it receives can themselves come from
 * DeviceResetNavigator_Factory and DeviceResetManager_Factory.
 */
package com.garnoto.tile.reset;

import android.os.Handler;

import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiledevice.TileDeviceCache;

import javax.inject.Provider;

public final class ResetIntroPresenter_Factory implements Provider<ResetIntroPresenter> {
  public final Provider<DeviceResetNavigator> deviceResetNavigatorProvider;

  /**
   * When this is a DeviceResetManager_Factory, resolving it also pulls a NodeCache and a
   * TileDeviceCache from that factory's own providers. Those may or may not be the same instances
   * this factory passes to the presenter.
   */
  public final Provider<DeviceResetManager> deviceResetManagerProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;
  /**
   * ResetDonePresenter_Factory takes the same Handler type, so both presenters receive whatever
   * Handler that binding yields.
   */
  public final Provider<Handler> handlerProvider;

  public final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  public final Provider<FocusDelegate> focusDelegateProvider;

  public ResetIntroPresenter_Factory(Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<DeviceResetManager> deviceResetManagerProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<Handler> handlerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<FocusDelegate> focusDelegateProvider) {
    this.deviceResetNavigatorProvider = deviceResetNavigatorProvider;
    this.deviceResetManagerProvider = deviceResetManagerProvider;
    this.nodeCacheProvider = nodeCacheProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.handlerProvider = handlerProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.focusDelegateProvider = focusDelegateProvider;
  }

  @Override
  public ResetIntroPresenter get() {
    // Seven providers are queried left to right on every call; failure in any leaves no presenter,
    // and those created earlier are not released.
    return new ResetIntroPresenter(deviceResetNavigatorProvider.get(), deviceResetManagerProvider.get(), nodeCacheProvider.get(), tileDeviceCacheProvider.get(), handlerProvider.get(), tileEventAnalyticsDelegateProvider.get(), focusDelegateProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order exactly. It performs no validation, so null
   * providers only show up when get() runs.
   */
  public static ResetIntroPresenter_Factory create(
      Provider<DeviceResetNavigator> deviceResetNavigatorProvider,
      Provider<DeviceResetManager> deviceResetManagerProvider,
      Provider<NodeCache> nodeCacheProvider, Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<Handler> handlerProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<FocusDelegate> focusDelegateProvider) {
    return new ResetIntroPresenter_Factory(deviceResetNavigatorProvider, deviceResetManagerProvider, nodeCacheProvider, tileDeviceCacheProvider, handlerProvider, tileEventAnalyticsDelegateProvider, focusDelegateProvider);
  }
}
