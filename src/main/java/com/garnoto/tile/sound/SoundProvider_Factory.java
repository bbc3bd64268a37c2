/*
 * Supplies a new SoundProvider on each get() call, built from the product catalog, shared
 * preferences and node cache that the three stored providers return at that moment.
 */
package com.garnoto.tile.sound;

import android.content.SharedPreferences;

import com.pelsaza.productcatalog.ProductCatalog;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class SoundProvider_Factory implements Provider {
  public final Provider<ProductCatalog> productCatalogProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<NodeCache> nodeCacheProvider;

  public SoundProvider_Factory(Provider<ProductCatalog> productCatalogProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<NodeCache> nodeCacheProvider) {
    this.productCatalogProvider = productCatalogProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.nodeCacheProvider = nodeCacheProvider;
  }

  @Override
  public Object get() {
    // The providers are queried left to right, catalog first, so any side effects of their get()
    // calls happen in that order.
    return new SoundProvider(productCatalogProvider.get(), sharedPreferencesProvider.get(), nodeCacheProvider.get());
  }
}
