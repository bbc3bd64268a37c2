/*
 * Supplies ShippingAddressLirBannerRetriever objects: get() asks the one replacements-manager
 * provider for its value and wraps it in a new retriever, so this factory caches no instance.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.replacements.ReplacementsManager;

import javax.inject.Provider;

public final class ShippingAddressLirBannerRetriever_Factory implements Provider {
  public final Provider<ReplacementsManager> replacementsManager;

  public ShippingAddressLirBannerRetriever_Factory(
      Provider<ReplacementsManager> replacementsManager) {
    this.replacementsManager = replacementsManager;
  }

  @Override
  public Object get() {
    return new ShippingAddressLirBannerRetriever(replacementsManager.get());
  }
}
