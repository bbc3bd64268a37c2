/*
 * Dagger factory that builds a TrustedPlaceManager from four providers: API client, authentication
 * delegate, executor and trusted-place data. Every get() call resolves all four providers and
 * constructs a new manager. Because the manager's constructor loads its cache, each call also
 * starts a cache load.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.database.TrustedPlaceData;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TrustedPlaceManager_Factory implements Factory<TrustedPlaceManager> {
  private final Provider<TrustedPlaceApiImpl> trustedPlaceApiImplProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<TrustedPlaceData> trustedPlaceDataProvider;

  public TrustedPlaceManager_Factory(Provider<TrustedPlaceApiImpl> trustedPlaceApiImplProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<Executor> executorProvider, Provider<TrustedPlaceData> trustedPlaceDataProvider) {
    this.trustedPlaceApiImplProvider = trustedPlaceApiImplProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.executorProvider = executorProvider;
    this.trustedPlaceDataProvider = trustedPlaceDataProvider;
  }

  @Override
  public TrustedPlaceManager get() {
    // Each manager built here has its own cache helper and its own listener set, so listeners
    // added to one are not notified by another.
    return new TrustedPlaceManager(trustedPlaceApiImplProvider.get(), authenticationDelegateProvider.get(), executorProvider.get(), trustedPlaceDataProvider.get());
  }

  /**
   * Wraps the providers without resolving them; no manager is created and no cache is loaded until
   * get() runs.
   */
  public static Factory<TrustedPlaceManager> create(
      Provider<TrustedPlaceApiImpl> trustedPlaceApiImplProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<Executor> executorProvider, Provider<TrustedPlaceData> trustedPlaceDataProvider) {
    return new TrustedPlaceManager_Factory(trustedPlaceApiImplProvider, authenticationDelegateProvider, executorProvider, trustedPlaceDataProvider);
  }
}
