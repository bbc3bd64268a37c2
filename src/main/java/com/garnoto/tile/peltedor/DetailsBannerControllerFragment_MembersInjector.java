package com.garnoto.tile.peltedor;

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
