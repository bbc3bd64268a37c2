package com.garnoto.tile.peltedor;

import javax.inject.Provider;
import android.os.Handler;

import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.pelsaza.android.data.table.Tile;

import dagger.MembersInjector;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Assigns each of the fragment's dependencies straight to its own field. Every setter touches a
 * different field, so they may run in any order. None checks for null, so a null argument is
 * stored as is.
 */
public final class DetailsBannerControllerFragment_MembersInjector implements MembersInjector<DetailsBannerControllerFragment> {
  private final Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider;
  private final Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider;
  private final Provider<LocationBannerRetriever> locationBannerRetrieverProvider;
  private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
  private final Provider<String> stringProvider;
  private final Provider<NotificationsDelegate> notificationsDelegateProvider;
  private final Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider;
  private final Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider;
  private final Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider;
  private final Provider<Handler> handlerProvider;

  public DetailsBannerControllerFragment_MembersInjector(Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<String> stringProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider, Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<TilesListeners> tilesListenersProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider, Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider, Provider<Handler> handlerProvider) {
    this.bluetoothOffBannerRetrieverProvider = bluetoothOffBannerRetrieverProvider;
    this.dataSaverBannerRetrieverProvider = dataSaverBannerRetrieverProvider;
    this.locationBannerRetrieverProvider = locationBannerRetrieverProvider;
    this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
    this.stringProvider = stringProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.replaceBatteryBannerRetrieverProvider = replaceBatteryBannerRetrieverProvider;
    this.replaceTileBannerRetrieverProvider = replaceTileBannerRetrieverProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.trueWirelessAssemblyHelperProvider = trueWirelessAssemblyHelperProvider;
    this.twhActivateEarbudBannerRetrieverProvider = twhActivateEarbudBannerRetrieverProvider;
    this.handlerProvider = handlerProvider;
  }

  public static MembersInjector<DetailsBannerControllerFragment> create(Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<String> stringProvider, Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider, Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<TilesListeners> tilesListenersProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider, Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider, Provider<Handler> handlerProvider) {
    return new DetailsBannerControllerFragment_MembersInjector(bluetoothOffBannerRetrieverProvider, dataSaverBannerRetrieverProvider, locationBannerRetrieverProvider, locationSystemPermissionHelperProvider, stringProvider, notificationsDelegateProvider, replaceBatteryBannerRetrieverProvider, replaceTileBannerRetrieverProvider, replacementsLauncherProvider, tileEventAnalyticsDelegateProvider, tileSubjectProvider, tilesListenersProvider, trueWirelessAssemblyHelperProvider, twhActivateEarbudBannerRetrieverProvider, handlerProvider);
  }

  @Override
  public void injectMembers(DetailsBannerControllerFragment instance) {
    injectBluetoothOffBannerRetriever(instance, bluetoothOffBannerRetrieverProvider.get());
    injectDataSaverBannerRetriever(instance, dataSaverBannerRetrieverProvider.get());
    injectLocationBannerRetriever(instance, locationBannerRetrieverProvider.get());
    injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
    injectString(instance, stringProvider.get());
    injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
    injectReplaceBatteryBannerRetriever(instance, replaceBatteryBannerRetrieverProvider.get());
    injectReplaceTileBannerRetriever(instance, replaceTileBannerRetrieverProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    injectTileSubject(instance, tileSubjectProvider.get());
    injectTilesListeners(instance, tilesListenersProvider.get());
    injectTrueWirelessAssemblyHelper(instance, trueWirelessAssemblyHelperProvider.get());
    injectTwhActivateEarbudBannerRetriever(instance, twhActivateEarbudBannerRetrieverProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  public static void injectBluetoothOffBannerRetriever(DetailsBannerControllerFragment instance,
      BluetoothOffBannerRetriever bluetoothOffBannerRetriever) {
    instance.bluetoothOffBannerRetriever = bluetoothOffBannerRetriever;
  }

  public static void injectDataSaverBannerRetriever(DetailsBannerControllerFragment instance,
      DataSaverBannerRetriever dataSaverBannerRetriever) {
    instance.dataSaverBannerRetriever = dataSaverBannerRetriever;
  }

  public static void injectLocationBannerRetriever(DetailsBannerControllerFragment instance,
      LocationBannerRetriever locationBannerRetriever) {
    instance.locationBannerRetriever = locationBannerRetriever;
  }

  public static void injectLocationSystemPermissionHelper(
      DetailsBannerControllerFragment instance,
      LocationSystemPermissionHelper locationSystemPermissionHelper) {
    instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
  }

  /**
   * The parameter type here is just String, so only the field name tells this value apart.
   * Renaming the field or changing its type means changing this setter too.
   */
  public static void injectString(DetailsBannerControllerFragment instance, String string) {
    instance.string = string;
  }

  public static void injectNotificationsDelegate(DetailsBannerControllerFragment instance,
      NotificationsDelegate notificationsDelegate) {
    instance.notificationsDelegate = notificationsDelegate;
  }

  public static void injectReplaceBatteryBannerRetriever(DetailsBannerControllerFragment instance,
      ReplaceBatteryBannerRetriever replaceBatteryBannerRetriever) {
    instance.replaceBatteryBannerRetriever = replaceBatteryBannerRetriever;
  }

  public static void injectReplaceTileBannerRetriever(DetailsBannerControllerFragment instance,
      ReplaceTileBannerRetriever replaceTileBannerRetriever) {
    instance.replaceTileBannerRetriever = replaceTileBannerRetriever;
  }

  public static void injectReplacementsLauncher(DetailsBannerControllerFragment instance,
      ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  public static void injectTileEventAnalyticsDelegate(DetailsBannerControllerFragment instance,
      TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  /**
   * Only the reference is stored, so the fragment sees whatever is later pushed through this same
   * BehaviorSubject. A BehaviorSubject also replays its latest value to each new subscriber.
   */
  public static void injectTileSubject(DetailsBannerControllerFragment instance,
      BehaviorSubject<Tile> tileSubject) {
    instance.tileSubject = tileSubject;
  }

  public static void injectTilesListeners(DetailsBannerControllerFragment instance,
      TilesListeners tilesListeners) {
    instance.tilesListeners = tilesListeners;
  }

  public static void injectTrueWirelessAssemblyHelper(DetailsBannerControllerFragment instance,
      TrueWirelessAssemblyHelper trueWirelessAssemblyHelper) {
    instance.trueWirelessAssemblyHelper = trueWirelessAssemblyHelper;
  }

  public static void injectTwhActivateEarbudBannerRetriever(
      DetailsBannerControllerFragment instance,
      TwhActivateEarbudBannerRetriever twhActivateEarbudBannerRetriever) {
    instance.twhActivateEarbudBannerRetriever = twhActivateEarbudBannerRetriever;
  }

  /**
   * The handler is kept as passed; the thread it posts to is set by whoever builds it.
   */
  public static void injectHandler(DetailsBannerControllerFragment instance, Handler handler) {
    instance.handler = handler;
  }
}
