/*
 * Dagger factory that builds PressButtonDialogFactory from four providers, one for each
 * constructor argument. The providers are captured once, and each instance request pulls the
 * current value from every provider.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PressButtonDialogFactory_Factory implements Factory<PressButtonDialogFactory> {
  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  public PressButtonDialogFactory_Factory(
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  @Override
  public PressButtonDialogFactory get() {
    // Creates a new PressButtonDialogFactory on every call with no caching, so any scoping has to
    // come from the providers themselves.
    return new PressButtonDialogFactory(productArchetypeDelegateProvider.get(), defaultAssetDelegateProvider.get(), tileBleClientProvider.get(), remoteLoggingProvider.get());
  }

  /**
   * Static entry point that generated components use to wire the four providers; it only wraps
   * them and does not call any provider yet.
   */
  public static Factory<PressButtonDialogFactory> create(
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
    return new PressButtonDialogFactory_Factory(productArchetypeDelegateProvider, defaultAssetDelegateProvider, tileBleClientProvider, remoteLoggingProvider);
  }

  /**
   * Builds the same thing as get(), a new instance from freshly fetched provider values.
   */
  public PressButtonDialogFactory newPressButtonDialogFactory() {
    return new PressButtonDialogFactory(productArchetypeDelegateProvider.get(), defaultAssetDelegateProvider.get(), tileBleClientProvider.get(), remoteLoggingProvider.get());
  }
}
