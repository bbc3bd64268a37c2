/*
 * Fills eighteen fields of a DetailsBannerControllerFragment from eighteen Providers captured by
 * the constructor. They are two delegates, TilesListeners, a ReplacementsLauncher, two permission
 * helpers, a BehaviorSubject<Tile>, an Android Handler, BleUtils, a TrueWirelessAssemblyHelper and
 * eight banner retrievers. injectMembers fetches each value once per call and passes it to the
 * matching static setter, in the order the fields are declared. Every parameter has a distinct
 * type, so swapping two providers in a call fails to compile rather than injecting the wrong
 * object. Each static setter can also be used alone to replace one field.
 */
package com.garnoto.tile.peltedor;

import android.os.Handler;
import com.garnoto.tile.banners.bannerretrievers.BatteryReplacedBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.NearbyDevicePermissionBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever;
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.pelsaza.android.ble.utils.BleUtils;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.permissions.LocationSystemPermissionHelper;
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper;
import io.reactivex.subjects.BehaviorSubject;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailsBannerControllerFragment_MembersInjector implements MembersInjector<DetailsBannerControllerFragment> {
  private final Provider<NotificationsDelegate> notificationsDelegateProvider;
  /**
   * The TilesListeners type is also injected into PelteDorActivity by its own provider; whether
   * both receive one object depends on the binding.
   */
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  /**
   * This is the LocationSystemPermissionHelper from com.pelsaza.core.permissions, not the
   * same-named class from com.garnoto.tile.location used by NuxLocationPermissionFragment's
   * injector. The two are separate bindings.
   */
  private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
  /**
   * Provider for an analytics delegate. Like every field here, it is resolved only inside
   * injectMembers.
   */
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  /**
   * Provider of a BehaviorSubject<Tile>. An RxJava BehaviorSubject replays its latest Tile to each
   * new subscriber, so a late subscriber still sees the most recent value. Whether this is the
   * same subject the activity and other fragments receive depends on the binding's scope, not on
   * this class.
   */
  private final Provider<BehaviorSubject<Tile>> tileSubjectProvider;
  /**
   * An android.os.Handler. The thread its posted work runs on is set by the Looper it was built
   * with, which the binding decides, not this class.
   */
  private final Provider<Handler> uiHandlerProvider;
  /**
   * Each of the eight banner retriever providers has its own type, so no two of them can be
   * confused in the constructor call.
   */
  private final Provider<LocationBannerRetriever> locationBannerRetrieverProvider;
  private final Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider;
  private final Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider;
  private final Provider<BatteryReplacedBannerRetriever> batteryReplacedBannerRetrieverProvider;
  /**
   * Provider of the nearby-device permission banner retriever, distinct in type from the
   * NearbyDevicePermissionHelper provider declared next.
   */
  private final Provider<NearbyDevicePermissionBannerRetriever> nearbyDevicePermissionBannerRetrieverProvider;
  private final Provider<NearbyDevicePermissionHelper> nearbyDevicePermissionHelperProvider;
  private final Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider;
  private final Provider<BleUtils> bleUtilsProvider;
  private final Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider;
  private final Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider;
  /**
   * TrueWirelessAssemblyHelper comes from the nux.activation package; it is the last parameter of
   * both the constructor and create.
   */
  private final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider;

  /**
   * Only stores the providers. None is called here, so building the injector creates none of the
   * eighteen dependencies.
   */
  public DetailsBannerControllerFragment_MembersInjector(Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<TilesListeners> tilesListenersProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<Handler> uiHandlerProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider, Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider, Provider<BatteryReplacedBannerRetriever> batteryReplacedBannerRetrieverProvider, Provider<NearbyDevicePermissionBannerRetriever> nearbyDevicePermissionBannerRetrieverProvider, Provider<NearbyDevicePermissionHelper> nearbyDevicePermissionHelperProvider, Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<BleUtils> bleUtilsProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider, Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider) {
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.tileSubjectProvider = tileSubjectProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.locationBannerRetrieverProvider = locationBannerRetrieverProvider;
    this.replaceTileBannerRetrieverProvider = replaceTileBannerRetrieverProvider;
    this.replaceBatteryBannerRetrieverProvider = replaceBatteryBannerRetrieverProvider;
    this.batteryReplacedBannerRetrieverProvider = batteryReplacedBannerRetrieverProvider;
    this.nearbyDevicePermissionBannerRetrieverProvider = nearbyDevicePermissionBannerRetrieverProvider;
    this.nearbyDevicePermissionHelperProvider = nearbyDevicePermissionHelperProvider;
    this.bluetoothOffBannerRetrieverProvider = bluetoothOffBannerRetrieverProvider;
    this.bleUtilsProvider = bleUtilsProvider;
    this.dataSaverBannerRetrieverProvider = dataSaverBannerRetrieverProvider;
    this.twhActivateEarbudBannerRetrieverProvider = twhActivateEarbudBannerRetrieverProvider;
    this.trueWirelessAssemblyHelperProvider = trueWirelessAssemblyHelperProvider;
  }

  /**
   * A static factory that forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<DetailsBannerControllerFragment> create(Provider<NotificationsDelegate> notificationsDelegateProvider, Provider<TilesListeners> tilesListenersProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<BehaviorSubject<Tile>> tileSubjectProvider, Provider<Handler> uiHandlerProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<ReplaceTileBannerRetriever> replaceTileBannerRetrieverProvider, Provider<ReplaceBatteryBannerRetriever> replaceBatteryBannerRetrieverProvider, Provider<BatteryReplacedBannerRetriever> batteryReplacedBannerRetrieverProvider, Provider<NearbyDevicePermissionBannerRetriever> nearbyDevicePermissionBannerRetrieverProvider, Provider<NearbyDevicePermissionHelper> nearbyDevicePermissionHelperProvider, Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<BleUtils> bleUtilsProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider, Provider<TwhActivateEarbudBannerRetriever> twhActivateEarbudBannerRetrieverProvider, Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelperProvider) {
    return new DetailsBannerControllerFragment_MembersInjector(notificationsDelegateProvider, tilesListenersProvider, replacementsLauncherProvider, locationSystemPermissionHelperProvider, tileEventAnalyticsDelegateProvider, tileSubjectProvider, uiHandlerProvider, locationBannerRetrieverProvider, replaceTileBannerRetrieverProvider, replaceBatteryBannerRetrieverProvider, batteryReplacedBannerRetrieverProvider, nearbyDevicePermissionBannerRetrieverProvider, nearbyDevicePermissionHelperProvider, bluetoothOffBannerRetrieverProvider, bleUtilsProvider, dataSaverBannerRetrieverProvider, twhActivateEarbudBannerRetrieverProvider, trueWirelessAssemblyHelperProvider);
  }

  @Override
  public void injectMembers(DetailsBannerControllerFragment instance) {
    // Runs the eighteen fetches top to bottom. If any get() throws, the fields before it already
    // hold new values while those after it keep their earlier ones, leaving the fragment partly
    // injected.
    injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
    injectTilesListeners(instance, tilesListenersProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
    injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    // The subject is fetched after the analytics delegate and before the handler. Nothing in this
    // method depends on that order, since each setter only stores a reference.
    injectTileSubject(instance, tileSubjectProvider.get());
    injectUiHandler(instance, uiHandlerProvider.get());
    // The banner retrievers follow in declaration order, interleaved with the nearby-device helper
    // and BleUtils, matching the field list above.
    injectLocationBannerRetriever(instance, locationBannerRetrieverProvider.get());
    injectReplaceTileBannerRetriever(instance, replaceTileBannerRetrieverProvider.get());
    injectReplaceBatteryBannerRetriever(instance, replaceBatteryBannerRetrieverProvider.get());
    injectBatteryReplacedBannerRetriever(instance, batteryReplacedBannerRetrieverProvider.get());
    injectNearbyDevicePermissionBannerRetriever(instance, nearbyDevicePermissionBannerRetrieverProvider.get());
    injectNearbyDevicePermissionHelper(instance, nearbyDevicePermissionHelperProvider.get());
    injectBluetoothOffBannerRetriever(instance, bluetoothOffBannerRetrieverProvider.get());
    injectBleUtils(instance, bleUtilsProvider.get());
    injectDataSaverBannerRetriever(instance, dataSaverBannerRetrieverProvider.get());
    injectTwhActivateEarbudBannerRetriever(instance, twhActivateEarbudBannerRetrieverProvider.get());
    // Fetched last, so this field is the one left with its earlier value whenever any earlier
    // provider fails.
    injectTrueWirelessAssemblyHelper(instance, trueWirelessAssemblyHelperProvider.get());
  }

  public static void injectNotificationsDelegate(DetailsBannerControllerFragment instance, NotificationsDelegate notificationsDelegate) {
    // Each static setter below is a plain field write with no null check. A null argument is
    // stored as is, and the target field must be visible in this package.
    instance.notificationsDelegate = notificationsDelegate;
  }

  public static void injectTilesListeners(DetailsBannerControllerFragment instance, TilesListeners tilesListeners) {
    instance.tilesListeners = tilesListeners;
  }

  public static void injectReplacementsLauncher(DetailsBannerControllerFragment instance, ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  public static void injectLocationSystemPermissionHelper(DetailsBannerControllerFragment instance, LocationSystemPermissionHelper locationSystemPermissionHelper) {
    // Takes the com.pelsaza.core.permissions helper type; passing the com.garnoto.tile.location
    // type would not compile.
    instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
  }

  public static void injectTileEventAnalyticsDelegate(DetailsBannerControllerFragment instance, TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  public static void injectTileSubject(DetailsBannerControllerFragment instance, BehaviorSubject<Tile> tileSubject) {
    // Stores the subject reference itself. Values pushed to that subject reach every subscriber of
    // the same instance, wherever else it is held.
    instance.tileSubject = tileSubject;
  }

  public static void injectUiHandler(DetailsBannerControllerFragment instance, Handler uiHandler) {
    // Replaces the handler reference only; messages already posted to an earlier handler stay with
    // that handler.
    instance.uiHandler = uiHandler;
  }

  public static void injectLocationBannerRetriever(DetailsBannerControllerFragment instance, LocationBannerRetriever locationBannerRetriever) {
    // Stores the location banner retriever. Like the other retriever setters, it does not call the
    // retriever, only keeps the reference.
    instance.locationBannerRetriever = locationBannerRetriever;
  }

  public static void injectReplaceTileBannerRetriever(DetailsBannerControllerFragment instance, ReplaceTileBannerRetriever replaceTileBannerRetriever) {
    instance.replaceTileBannerRetriever = replaceTileBannerRetriever;
  }

  public static void injectReplaceBatteryBannerRetriever(DetailsBannerControllerFragment instance, ReplaceBatteryBannerRetriever replaceBatteryBannerRetriever) {
    instance.replaceBatteryBannerRetriever = replaceBatteryBannerRetriever;
  }

  public static void injectBatteryReplacedBannerRetriever(DetailsBannerControllerFragment instance, BatteryReplacedBannerRetriever batteryReplacedBannerRetriever) {
    // The replace-battery and battery-replaced retrievers are different types with separate
    // setters, so each field keeps its own instance.
    instance.batteryReplacedBannerRetriever = batteryReplacedBannerRetriever;
  }

  public static void injectNearbyDevicePermissionBannerRetriever(DetailsBannerControllerFragment instance, NearbyDevicePermissionBannerRetriever nearbyDevicePermissionBannerRetriever) {
    // Sets the banner retriever for the nearby-device permission. The helper with the similar name
    // is set separately by injectNearbyDevicePermissionHelper.
    instance.nearbyDevicePermissionBannerRetriever = nearbyDevicePermissionBannerRetriever;
  }

  public static void injectNearbyDevicePermissionHelper(DetailsBannerControllerFragment instance, NearbyDevicePermissionHelper nearbyDevicePermissionHelper) {
    instance.nearbyDevicePermissionHelper = nearbyDevicePermissionHelper;
  }

  public static void injectBluetoothOffBannerRetriever(DetailsBannerControllerFragment instance, BluetoothOffBannerRetriever bluetoothOffBannerRetriever) {
    instance.bluetoothOffBannerRetriever = bluetoothOffBannerRetriever;
  }

  public static void injectBleUtils(DetailsBannerControllerFragment instance, BleUtils bleUtils) {
    instance.bleUtils = bleUtils;
  }

  public static void injectDataSaverBannerRetriever(DetailsBannerControllerFragment instance, DataSaverBannerRetriever dataSaverBannerRetriever) {
    // Sets the data saver retriever, which is fetched third from last in injectMembers.
    instance.dataSaverBannerRetriever = dataSaverBannerRetriever;
  }

  public static void injectTwhActivateEarbudBannerRetriever(DetailsBannerControllerFragment instance, TwhActivateEarbudBannerRetriever twhActivateEarbudBannerRetriever) {
    instance.twhActivateEarbudBannerRetriever = twhActivateEarbudBannerRetriever;
  }

  public static void injectTrueWirelessAssemblyHelper(DetailsBannerControllerFragment instance, TrueWirelessAssemblyHelper trueWirelessAssemblyHelper) {
    // The last of the setters, writing the TrueWirelessAssemblyHelper imported from
    // com.garnoto.tile.nux.activation.
    instance.trueWirelessAssemblyHelper = trueWirelessAssemblyHelper;
  }
}
