/*
 * Dagger MembersInjector for TileJob. It holds one javax.inject Provider for each of five
 * dependencies: persistence, API service, network, authentication and date provider. injectMembers
 * pulls a value from each provider and writes it straight into the matching TileJob field, so
 * those fields must be visible within this package. Instances come from the constructor or the
 * static create factory, which does the same thing.
 */
package com.garnoto.tile.jobmanager;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileJob_MembersInjector implements MembersInjector<TileJob> {
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<NetworkDelegate> networkDelegateProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<DateProvider> dateProviderProvider;

  public TileJob_MembersInjector(
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProviderProvider) {  
    // These null checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored and fails later inside injectMembers.
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert networkDelegateProvider != null;
    this.networkDelegateProvider = networkDelegateProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
  }

  public static MembersInjector<TileJob> create(
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<DateProvider> dateProviderProvider) {  
    // Same as calling the constructor, with the providers in the same order.
    return new TileJob_MembersInjector(persistenceDelegateProvider, apiServiceProvider, networkDelegateProvider, authenticationDelegateProvider, dateProviderProvider);
  }

  @Override
  public void injectMembers(TileJob instance) {
    // An explicit NullPointerException with a message, raised before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider afresh. Whether the same or a new instance comes back depends
    // on how the provider was bound.
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.networkDelegate = networkDelegateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.dateProvider = dateProviderProvider.get();
  }

}
