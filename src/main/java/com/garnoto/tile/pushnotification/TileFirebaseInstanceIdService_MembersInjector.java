/*
 * Fills the service's two injectable fields from providers. create wraps the providers in a new
 * injector, and each injectMembers call asks both providers for a value and assigns it. Whether
 * instances are shared across services depends on how those providers were built.
 */
package com.garnoto.tile.pushnotification;

import com.google.firebase.iid.FirebaseInstanceId;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileFirebaseInstanceIdService_MembersInjector implements MembersInjector<TileFirebaseInstanceIdService> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public TileFirebaseInstanceIdService_MembersInjector(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  @Override
  public void injectMembers(TileFirebaseInstanceIdService instance) {
    // A null target fails fast with a NullPointerException instead of silently skipping injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are protected and assigned directly, which works because this class is in the
    // same package as the service.
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static MembersInjector<TileFirebaseInstanceIdService> create(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new TileFirebaseInstanceIdService_MembersInjector(authenticationDelegateProvider, firebaseInstanceIdProvider);
  }
}
