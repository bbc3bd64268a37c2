/*
 * Creates a ShippingAddressPismoBannerRetriever on each get() call from the replacements manager
 * its provider returns. The constructor only keeps the provider, so a null one fails when get()
 * runs.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.replacements.ReplacementsManager;

import javax.inject.Provider;

public final class ShippingAddressPismoBannerRetriever_Factory implements Provider {
  public final Provider<ReplacementsManager> replacementsManager;

  public ShippingAddressPismoBannerRetriever_Factory(
      Provider<ReplacementsManager> replacementsManager) {
    this.replacementsManager = replacementsManager;
  }

  @Override
  public Object get() {
    return new ShippingAddressPismoBannerRetriever(replacementsManager.get());
  }
}
