/*
 * Builds a ShippingAddressPresenterImpl from navigation, the replacements manager, an Android
 * Context, the battery shipment API, scheduler sources and a web URL provider. Nothing is cached
 * here, so each get() yields a new presenter. Whether its dependencies are shared across
 * presenters depends on how the supplied providers are scoped.
 */
package com.garnoto.tile.replacements;

import android.content.Context;

import com.garnoto.tile.replacements.net.BatteryShipmentApi;
import com.pelsaza.core.web.TileWebUrlProvider;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ShippingAddressPresenterImpl_Factory implements Provider<ShippingAddressPresenterImpl> {
  public final Provider<ReplacementsNavigator> replacementsNavigatorProvider;

  public final Provider<ReplacementsManager> replacementsManagerProvider;

  /**
   * The Context is taken as given; whether it is an application or activity Context is decided by
   * the binding outside this class.
   */
  public final Provider<Context> contextProvider;

  public final Provider<BatteryShipmentApi> batteryShipmentApiProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<TileWebUrlProvider> tileWebUrlProviderProvider;

  public ShippingAddressPresenterImpl_Factory(
      Provider<ReplacementsNavigator> replacementsNavigatorProvider,
      Provider<ReplacementsManager> replacementsManagerProvider,
      Provider<Context> contextProvider, Provider<BatteryShipmentApi> batteryShipmentApiProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<TileWebUrlProvider> tileWebUrlProviderProvider) {
    this.replacementsNavigatorProvider = replacementsNavigatorProvider;
    this.replacementsManagerProvider = replacementsManagerProvider;
    this.contextProvider = contextProvider;
    this.batteryShipmentApiProvider = batteryShipmentApiProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.tileWebUrlProviderProvider = tileWebUrlProviderProvider;
  }

  @Override
  public ShippingAddressPresenterImpl get() {
    // The six providers run in argument order, navigator first and web URL provider last. An
    // exception from any of them propagates out of get() before the presenter exists.
    return new ShippingAddressPresenterImpl(replacementsNavigatorProvider.get(), replacementsManagerProvider.get(), contextProvider.get(), batteryShipmentApiProvider.get(), tileSchedulersProvider.get(), tileWebUrlProviderProvider.get());
  }
}
