/*
 * Creates a ReplaceBatteryBannerRetriever from an injected String and the replacements manager.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.replacements.ReplacementsManager;

import javax.inject.Provider;

public final class ReplaceBatteryBannerRetriever_Factory implements Provider {
  public final Provider<String> stringValue;
  public final Provider<ReplacementsManager> replacementsManager;

  public ReplaceBatteryBannerRetriever_Factory(Provider<String> stringValue,
      Provider<ReplacementsManager> replacementsManager) {
    this.stringValue = stringValue;
    this.replacementsManager = replacementsManager;
  }

  @Override
  public Object get() {
    // The String provider is resolved first, and its value becomes the first constructor argument.
    // Every call produces a new retriever.
    return new ReplaceBatteryBannerRetriever(stringValue.get(), replacementsManager.get());
  }
}
