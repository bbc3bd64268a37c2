/*
 * Dagger factory for TrustedPlaceApiImpl. get() pulls a network delegate and an authentication
 * delegate from their providers and builds a new instance on every call. create() only wraps the
 * two providers in a factory without resolving them.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedPlaceApiImpl_Factory implements Factory<TrustedPlaceApiImpl> {
  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public TrustedPlaceApiImpl_Factory(Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public TrustedPlaceApiImpl get() {
    return new TrustedPlaceApiImpl(networkDelegateProvider.get(), authenticationDelegateProvider.get());
  }

  public static Factory<TrustedPlaceApiImpl> create(
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new TrustedPlaceApiImpl_Factory(networkDelegateProvider, authenticationDelegateProvider);
  }
}
