/*
 * Fills the ten injected fields of HomeBannerControllerFragment for Dagger: replacement handling,
 * BLE restart, six banner retrievers and a location permission helper. Construction only stores
 * the providers, and nothing is fetched until injectMembers runs. injectMembers pulls one value
 * from each provider and writes it into the matching fragment field through a static setter. The
 * setters are public and static, so a single field can be filled without an instance of this
 * class.
 */
package com.garnoto.tile.fragments;

import javax.inject.Provider;
import com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.BluetoothRestartBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever;
import com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever;
import com.garnoto.tile.location.LocationSystemPermissionHelper;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.replacements.ReplacementsManager;
import com.garnoto.tile.restartblestack.RestartBleManager;

import dagger.MembersInjector;

public final class HomeBannerControllerFragment_MembersInjector implements MembersInjector<HomeBannerControllerFragment> {
  /**
   * Providers are held instead of values, so values are obtained on each injectMembers call, with
   * any sharing or scoping left to the providers themselves.
   */
  private final Provider<ReplacementsManager> replacementsManagerProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<RestartBleManager> restartBleManagerProvider;
  private final Provider<ShippingAddressBannerRetriever> shippingAddressBannerRetrieverProvider;
  private final Provider<ShippingAddressPismoBannerRetriever> shippingAddressPismoBannerRetrieverProvider;
  private final Provider<LocationBannerRetriever> locationBannerRetrieverProvider;
  private final Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider;
  private final Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider;
  private final Provider<BluetoothRestartBannerRetriever> bluetoothRestartBannerRetrieverProvider;
  /**
   * Last of the ten providers; the field order here is also the order in which injectMembers
   * fetches values.
   */
  private final Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider;

  /**
   * Every parameter has a distinct Provider type, so passing the arguments in the wrong order
   * fails to compile rather than wiring a value into the wrong field.
   */
  public HomeBannerControllerFragment_MembersInjector(Provider<ReplacementsManager> replacementsManagerProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<ShippingAddressBannerRetriever> shippingAddressBannerRetrieverProvider, Provider<ShippingAddressPismoBannerRetriever> shippingAddressPismoBannerRetrieverProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<BluetoothRestartBannerRetriever> bluetoothRestartBannerRetrieverProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider) {
    this.replacementsManagerProvider = replacementsManagerProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.restartBleManagerProvider = restartBleManagerProvider;
    this.shippingAddressBannerRetrieverProvider = shippingAddressBannerRetrieverProvider;
    this.shippingAddressPismoBannerRetrieverProvider = shippingAddressPismoBannerRetrieverProvider;
    this.locationBannerRetrieverProvider = locationBannerRetrieverProvider;
    this.bluetoothOffBannerRetrieverProvider = bluetoothOffBannerRetrieverProvider;
    this.locationSystemPermissionHelperProvider = locationSystemPermissionHelperProvider;
    this.bluetoothRestartBannerRetrieverProvider = bluetoothRestartBannerRetrieverProvider;
    this.dataSaverBannerRetrieverProvider = dataSaverBannerRetrieverProvider;
  }

  /**
   * Static factory that forwards the same ten providers, in the same order, to the constructor and
   * returns the injector typed as MembersInjector.
   */
  public static MembersInjector<HomeBannerControllerFragment> create(Provider<ReplacementsManager> replacementsManagerProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<ShippingAddressBannerRetriever> shippingAddressBannerRetrieverProvider, Provider<ShippingAddressPismoBannerRetriever> shippingAddressPismoBannerRetrieverProvider, Provider<LocationBannerRetriever> locationBannerRetrieverProvider, Provider<BluetoothOffBannerRetriever> bluetoothOffBannerRetrieverProvider, Provider<LocationSystemPermissionHelper> locationSystemPermissionHelperProvider, Provider<BluetoothRestartBannerRetriever> bluetoothRestartBannerRetrieverProvider, Provider<DataSaverBannerRetriever> dataSaverBannerRetrieverProvider) {
    return new HomeBannerControllerFragment_MembersInjector(replacementsManagerProvider, replacementsLauncherProvider, restartBleManagerProvider, shippingAddressBannerRetrieverProvider, shippingAddressPismoBannerRetrieverProvider, locationBannerRetrieverProvider, bluetoothOffBannerRetrieverProvider, locationSystemPermissionHelperProvider, bluetoothRestartBannerRetrieverProvider, dataSaverBannerRetrieverProvider);
  }

  /**
   * Makes ten get calls per invocation, one per provider; calling it again on the same fragment
   * replaces every field with the newly returned values.
   */
  @Override
  public void injectMembers(HomeBannerControllerFragment instance) {
    // Fields are filled top to bottom. If a provider's get throws, the fields above it are already
    // set and those below it keep their previous values, leaving the fragment partly injected.
    injectReplacementsManager(instance, replacementsManagerProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectRestartBleManager(instance, restartBleManagerProvider.get());
    injectShippingAddressBannerRetriever(instance, shippingAddressBannerRetrieverProvider.get());
    injectShippingAddressPismoBannerRetriever(instance, shippingAddressPismoBannerRetrieverProvider.get());
    injectLocationBannerRetriever(instance, locationBannerRetrieverProvider.get());
    injectBluetoothOffBannerRetriever(instance, bluetoothOffBannerRetrieverProvider.get());
    // The permission helper sits between the two Bluetooth retrievers only because the constructor
    // lists it there; no setter reads another field, so the order carries no dependency.
    injectLocationSystemPermissionHelper(instance, locationSystemPermissionHelperProvider.get());
    injectBluetoothRestartBannerRetriever(instance, bluetoothRestartBannerRetrieverProvider.get());
    injectDataSaverBannerRetriever(instance, dataSaverBannerRetrieverProvider.get());
  }

  /**
   * Each static setter is a bare field write with no null check and no return value. The fragment
   * fields must be reachable from this package, which holds because HomeBannerControllerFragment
   * is used here without an import.
   */
  public static void injectReplacementsManager(HomeBannerControllerFragment instance, ReplacementsManager replacementsManager) {
    instance.replacementsManager = replacementsManager;
  }

  public static void injectReplacementsLauncher(HomeBannerControllerFragment instance, ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  /**
   * Like every setter here it can also be called alone, for example after injection to hand the
   * fragment a different RestartBleManager; the last write wins.
   */
  public static void injectRestartBleManager(HomeBannerControllerFragment instance, RestartBleManager restartBleManager) {
    instance.restartBleManager = restartBleManager;
  }

  public static void injectShippingAddressBannerRetriever(HomeBannerControllerFragment instance, ShippingAddressBannerRetriever shippingAddressBannerRetriever) {
    instance.shippingAddressBannerRetriever = shippingAddressBannerRetriever;
  }

  public static void injectShippingAddressPismoBannerRetriever(HomeBannerControllerFragment instance, ShippingAddressPismoBannerRetriever shippingAddressPismoBannerRetriever) {
    instance.shippingAddressPismoBannerRetriever = shippingAddressPismoBannerRetriever;
  }

  public static void injectLocationBannerRetriever(HomeBannerControllerFragment instance, LocationBannerRetriever locationBannerRetriever) {
    instance.locationBannerRetriever = locationBannerRetriever;
  }

  public static void injectBluetoothOffBannerRetriever(HomeBannerControllerFragment instance, BluetoothOffBannerRetriever bluetoothOffBannerRetriever) {
    instance.bluetoothOffBannerRetriever = bluetoothOffBannerRetriever;
  }

  /**
   * Changes only locationSystemPermissionHelper; the banner retrievers and the other collaborators
   * are left as they are.
   */
  public static void injectLocationSystemPermissionHelper(HomeBannerControllerFragment instance, LocationSystemPermissionHelper locationSystemPermissionHelper) {
    instance.locationSystemPermissionHelper = locationSystemPermissionHelper;
  }

  public static void injectBluetoothRestartBannerRetriever(HomeBannerControllerFragment instance, BluetoothRestartBannerRetriever bluetoothRestartBannerRetriever) {
    instance.bluetoothRestartBannerRetriever = bluetoothRestartBannerRetriever;
  }

  public static void injectDataSaverBannerRetriever(HomeBannerControllerFragment instance, DataSaverBannerRetriever dataSaverBannerRetriever) {
    instance.dataSaverBannerRetriever = dataSaverBannerRetriever;
  }
}
