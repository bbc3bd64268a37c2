/*
 * Supplies ShippingAddressCountriesDataProvider objects through the javax.inject Provider
 * interface, giving each one an Android AssetManager and the TileSchedulers from the stored
 * providers.
 */
package com.pelsaza.core.shipping.address;

import android.content.res.AssetManager;

import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ShippingAddressCountriesDataProvider_Factory implements Provider {
  public final Provider<AssetManager> assetManagerProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public ShippingAddressCountriesDataProvider_Factory(
      Provider<AssetManager> assetManagerProvider,
      Provider<TileSchedulers> tileSchedulersProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
  }

  @Override
  public Object get() {
    // A fresh data provider is built on each call. Whether the AssetManager and schedulers are
    // shared between those data providers depends on the providers passed in.
    return new ShippingAddressCountriesDataProvider(assetManagerProvider.get(), tileSchedulersProvider.get());
  }
}
