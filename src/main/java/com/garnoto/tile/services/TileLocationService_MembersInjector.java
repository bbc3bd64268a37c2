/*
 * Dagger members injector for TileLocationService that keeps one Provider per @Inject field and
 * copies a value from each into the service when injectMembers is called. Building it through the
 * constructor or the static create factory gives the same result.
 */
package com.garnoto.tile.services;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocationConnectionChangedDelegate;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileLocationService_MembersInjector implements MembersInjector<TileLocationService> {
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;
  private final Provider<LocationConnectionChangedDelegate> locationConnectionChangedDelegateProvider;
  /**
   * Named without the Provider suffix the other fields carry, but it is still a Provider wrapping
   * the DateProvider dependency.
   */
  private final Provider<DateProvider> dateProvider;

  public TileLocationService_MembersInjector(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<LocationConnectionChangedDelegate> locationConnectionChangedDelegateProvider, Provider<DateProvider> dateProvider) {  
    // Each assert guards one constructor argument, but only when assertions are enabled; with them
    // off a null provider is kept and only fails at get() in injectMembers.
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert locationPermissionsRequestDelegateProvider != null;
    this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
    assert locationConnectionChangedDelegateProvider != null;
    this.locationConnectionChangedDelegateProvider = locationConnectionChangedDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
  }

  public static MembersInjector<TileLocationService> create(Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<LocationConnectionChangedDelegate> locationConnectionChangedDelegateProvider, Provider<DateProvider> dateProvider) {  
      // create simply forwards to the constructor with the argument order unchanged.
      return new TileLocationService_MembersInjector(authenticationDelegateProvider, persistenceDelegateProvider, locationPermissionsRequestDelegateProvider, locationConnectionChangedDelegateProvider, dateProvider);
  }

  @Override
  public void injectMembers(TileLocationService instance) {  
    // A null target is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field is reassigned from a fresh get() on each injection, so repeated injection of the
    // same service replaces all five references; whether those are new objects depends on each
    // provider.
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.locationPermissionsRequestDelegate = locationPermissionsRequestDelegateProvider.get();
    instance.locationConnectionChangedDelegate = locationConnectionChangedDelegateProvider.get();
    instance.dateProvider = dateProvider.get();
  }
}
