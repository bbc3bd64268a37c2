package com.garnoto.tile.banners.bannerretrievers;

import android.content.Context;

import javax.inject.Provider;

public final class LocationBannerRetriever_Factory implements Provider {
  public final Provider<Context> context;

  public LocationBannerRetriever_Factory(Provider<Context> context) {
    this.context = context;
  }

  /**
   * Creates a new retriever on each call from the current Context.
   */
  @Override
  public Object get() {
    return new LocationBannerRetriever(context.get());
  }
}
