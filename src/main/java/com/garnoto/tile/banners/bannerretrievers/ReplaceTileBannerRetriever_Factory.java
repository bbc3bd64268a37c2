/*
 * Supplies ReplaceTileBannerRetriever objects built from an injected String and the replacements
 * manager, both looked up through providers.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.replacements.ReplacementsManager;
import com.garnoto.tile.tiles.truewireless.NodeCache;

import javax.inject.Provider;

public final class ReplaceTileBannerRetriever_Factory implements Provider {
  public final Provider<String> stringValue;
  public final Provider<ReplacementsManager> replacementsManager;
  public final Provider<NodeCache> nodeCache;

  public ReplaceTileBannerRetriever_Factory(Provider<String> stringValue,
      Provider<ReplacementsManager> replacementsManager, Provider<NodeCache> nodeCache) {
    this.stringValue = stringValue;
    this.replacementsManager = replacementsManager;
    this.nodeCache = nodeCache;
  }

  @Override
  public Object get() {
    // The String provider is resolved before the replacements-manager provider. The result is a
    // new retriever on each call, returned as Object.
    return new ReplaceTileBannerRetriever(stringValue.get(), replacementsManager.get());
  }
}
