/*
 * Dagger factory that builds a new TransferTilePresenter on every get() call. Each call pulls the
 * three dependencies from their providers at that moment and then runs member injection on the new
 * instance. The static create method only wraps the constructor so a component can obtain the
 * factory.
 */
package com.garnoto.tile.transfertile;

import com.garnoto.tile.api.ApiService;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransferTilePresenter_Factory implements Factory<TransferTilePresenter> {
  private final MembersInjector<TransferTilePresenter> membersInjector;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  public TransferTilePresenter_Factory(
      MembersInjector<TransferTilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
  }

  @Override
  public TransferTilePresenter get() {
    // Constructor arguments are fetched in declaration order, then the members injector fills any
    // injectable members before the instance is returned; whether dependencies are shared depends
    // on what each provider returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransferTilePresenter(
            apiServiceProvider.get(),
            authenticationDelegateProvider.get(),
            networkDelegateProvider.get()));
  }

  public static Factory<TransferTilePresenter> create(
      MembersInjector<TransferTilePresenter> membersInjector,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider) {
    return new TransferTilePresenter_Factory(
        membersInjector, apiServiceProvider, authenticationDelegateProvider, networkDelegateProvider);
  }
}
