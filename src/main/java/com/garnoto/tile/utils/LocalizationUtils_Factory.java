/*
 * Supplies LocalizationUtils through a typed Factory, so get() returns LocalizationUtils directly
 * with no cast. Static helpers serve callers that hold either providers or plain objects.
 */
package com.garnoto.tile.utils;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.pelsaza.core.web.TileWebUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes a fresh JapanUxFeatureManager and TileWebUrlProvider from the
 * providers and builds a new LocalizationUtils.
 */
public final class LocalizationUtils_Factory implements Factory<LocalizationUtils> {
  public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;

  public final Provider<TileWebUrlProvider> tileWebUrlProvider;

  public LocalizationUtils_Factory(Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider,
      Provider<TileWebUrlProvider> tileWebUrlProvider) {
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
    this.tileWebUrlProvider = tileWebUrlProvider;
  }

  @Override
  public LocalizationUtils get() {
    // Resolves the feature manager first and the URL provider second, then delegates to
    // newInstance.
    return newInstance(japanUxFeatureManagerProvider.get(), tileWebUrlProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without resolving either of
   * them.
   */
  public static LocalizationUtils_Factory create(Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider,
      Provider<TileWebUrlProvider> tileWebUrlProvider) {
    return new LocalizationUtils_Factory(japanUxFeatureManagerProvider, tileWebUrlProvider);
  }

  /**
   * Builds a LocalizationUtils directly from already resolved objects; get() routes through here,
   * so constructor changes need updating in only this one place.
   */
  public static LocalizationUtils newInstance(JapanUxFeatureManager japanUxFeatureManager,
      TileWebUrlProvider tileWebUrlProvider) {
    return new LocalizationUtils(japanUxFeatureManager, tileWebUrlProvider);
  }
}
