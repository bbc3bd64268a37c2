package com.garnoto.tile.fragments;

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

/**
 * Dagger injector for HomeBannerControllerFragment. Each method assigns exactly one field and
 * nothing else, with no null checks and no required order. A field stays null until its method has
 * run, so the fragment must not use these collaborators before injection completes.
 */
public final class HomeBannerControllerFragment_MembersInjector implements MembersInjector<HomeBannerControllerFragment> {

  /**
   * The replacements manager and launcher are separate fields. Setting one leaves the other
   * untouched.
   */
  public static void injectReplacementsManager(HomeBannerControllerFragment instance, ReplacementsManager replacementsManager) {
    instance.replacementsManager = replacementsManager;
  }

  public static void injectReplacementsLauncher(HomeBannerControllerFragment instance, ReplacementsLauncher replacementsLauncher) {
    instance.replacementsLauncher = replacementsLauncher;
  }

  /**
   * The restart manager and the Bluetooth restart banner retriever are injected independently.
   * Each needs its own call.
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
