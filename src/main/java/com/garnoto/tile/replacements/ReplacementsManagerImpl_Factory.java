/*
 * Assembles ReplacementsManagerImpl from node data, two network APIs, threading and time sources,
 * stored preferences, subscription services, endpoint configuration and two replacement-related
 * managers. Every call to get() resolves each provider again in field order and hands the results
 * positionally to the constructor. Adding or reordering a dependency therefore means changing the
 * field, the constructor parameter and the get() argument list together.
 */
package com.garnoto.tile.replacements;

import com.garnoto.tile.replacements.net.BatteryShipmentApi;
import com.garnoto.tile.replacements.net.SeamlessLoginApi;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Supplies ReplacementsManagerImpl with twelve dependencies. It holds only providers, so building
 * this factory touches none of them; the work happens in get().
 */
public final class ReplacementsManagerImpl_Factory implements Provider<ReplacementsManagerImpl> {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<NodeShareHelper> nodeShareHelperProvider;

  public final Provider<SeamlessLoginApi> seamlessLoginApiProvider;

  public final Provider<BatteryShipmentApi> batteryShipmentApiProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  /**
   * Supplies a TileClock rather than a date value; the battery shipment and seamless login API
   * factories take the same clock type.
   */
  public final Provider<TileClock> dateProvider;

  public final Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider;

  public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  public final Provider<ApiEndpoints> apiEndpointsProvider;

  public final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  /**
   * Resolved eagerly in get(). ReplacementsFeatureManager_Factory in turn holds a provider of
   * ReplacementsManager, which it defers through DoubleCheck.lazy rather than resolving at once.
   */
  public final Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider;

  public final Provider<FreeBatteryManager> freeBatteryManagerProvider;

  public ReplacementsManagerImpl_Factory(Provider<NodeCache> nodeCacheProvider,
      Provider<NodeShareHelper> nodeShareHelperProvider,
      Provider<SeamlessLoginApi> seamlessLoginApiProvider,
      Provider<BatteryShipmentApi> batteryShipmentApiProvider,
      Provider<TileSchedulers> tileSchedulersProvider, Provider<TileClock> dateProvider,
      Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<ApiEndpoints> apiEndpointsProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider,
      Provider<ReplacementsFeatureManager> replacementsFeatureManagerProvider,
      Provider<FreeBatteryManager> freeBatteryManagerProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.nodeShareHelperProvider = nodeShareHelperProvider;
    this.seamlessLoginApiProvider = seamlessLoginApiProvider;
    this.batteryShipmentApiProvider = batteryShipmentApiProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.dateProvider = dateProvider;
    this.replacementsSharedPrefsProvider = replacementsSharedPrefsProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.replacementsFeatureManagerProvider = replacementsFeatureManagerProvider;
    this.freeBatteryManagerProvider = freeBatteryManagerProvider;
  }

  @Override
  public ReplacementsManagerImpl get() {
    // All twelve providers are resolved left to right before the constructor runs. If
    // batteryShipmentApiProvider is a BatteryShipmentApi_Factory, its get() also resolves a
    // ReplacementsFeatureManager. Unless that binding is scoped, the API and this manager may then
    // hold different feature manager instances. A provider that throws leaves no manager.
    return new ReplacementsManagerImpl(nodeCacheProvider.get(), nodeShareHelperProvider.get(), seamlessLoginApiProvider.get(), batteryShipmentApiProvider.get(), tileSchedulersProvider.get(), dateProvider.get(), replacementsSharedPrefsProvider.get(), subscriptionDelegateProvider.get(), apiEndpointsProvider.get(), subscriptionFeatureManagerProvider.get(), replacementsFeatureManagerProvider.get(), freeBatteryManagerProvider.get());
  }
}
