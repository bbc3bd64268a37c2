/*
 * Dagger factory for DiscoveredTilesApi that holds one provider per constructor argument and can
 * also build an instance from dependencies passed in directly.
 */
package com.garnoto.tile.tilediscovery.api;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveredTilesApi_Factory implements Factory<DiscoveredTilesApi> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  /**
   * Keeps the providers only; nothing is resolved until get is called.
   */
  public DiscoveredTilesApi_Factory(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public DiscoveredTilesApi get() {
    // Each call asks all three providers in constructor order and returns a new
    // DiscoveredTilesApi, so whether dependencies are shared depends on the providers.
    return new DiscoveredTilesApi(
        authenticationDelegateProvider.get(), networkDelegateProvider.get(), dateProvider.get());
  }

  /**
   * Static entry point that wraps the same three providers in a new factory.
   */
  public static Factory<DiscoveredTilesApi> create(
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<DateProvider> dateProvider) {
    return new DiscoveredTilesApi_Factory(
        authenticationDelegateProvider, networkDelegateProvider, dateProvider);
  }

  /**
   * Proxies {@link DiscoveredTilesApi#DiscoveredTilesApi(AuthenticationDelegate, NetworkDelegate, DateProvider)}.
   */
  public static DiscoveredTilesApi newDiscoveredTilesApi(
      AuthenticationDelegate authenticationDelegate,
      NetworkDelegate networkDelegate,
      DateProvider dateProvider) {
    // No providers are used here; the caller supplies the dependencies as objects.
    return new DiscoveredTilesApi(authenticationDelegate, networkDelegate, dateProvider);
  }
}
