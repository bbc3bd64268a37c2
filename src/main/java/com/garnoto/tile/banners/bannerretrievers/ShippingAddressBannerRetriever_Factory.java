/*
 * Builds ShippingAddressBannerRetriever instances from a single replacements-manager provider,
 * which is stored at construction and resolved anew on every get() call, each returning a fresh
 * retriever.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.replacements.ReplacementsManager;

import javax.inject.Provider;

public final class ShippingAddressBannerRetriever_Factory implements Provider {
  public final Provider<ReplacementsManager> replacementsManager;

  public ShippingAddressBannerRetriever_Factory(
      Provider<ReplacementsManager> replacementsManager) {
    this.replacementsManager = replacementsManager;
  }

  @Override
  public Object get() {
    return new ShippingAddressBannerRetriever(replacementsManager.get());
  }
}
