/*
 * Produces AccountManager instances in three ways: get() for the graph, create() to build the
 * factory, and newInstance() to build a manager from values already resolved. get() resolves the
 * providers and then delegates to newInstance, so construction happens in one place. Because the
 * class implements the typed Factory<AccountManager>, get() returns AccountManager with no cast
 * needed.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() resolves all five dependencies, in constructor order, and returns a
 * new AccountManager.
 */
public final class AccountManager_Factory implements Factory<AccountManager> {
  public final Provider<TileAppDelegate> tileAppDelegateProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public final Provider<AccountApi> accountApiProvider;

  public final Provider<PersistenceDelegate> persistenceManagerProvider;

  public final Provider<ChangeEmailFeatureManager> changeEmailFeatureManagerProvider;

  public AccountManager_Factory(Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<PersistenceDelegate> persistenceManagerProvider,
      Provider<ChangeEmailFeatureManager> changeEmailFeatureManagerProvider) {
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.accountApiProvider = accountApiProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
    this.changeEmailFeatureManagerProvider = changeEmailFeatureManagerProvider;
  }

  @Override
  public AccountManager get() {
    // persistenceManagerProvider supplies a PersistenceDelegate. Its name differs from the type,
    // but it feeds the fourth constructor argument.
    return newInstance(tileAppDelegateProvider.get(), authenticationDelegateProvider.get(),
        accountApiProvider.get(), persistenceManagerProvider.get(),
        changeEmailFeatureManagerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same five providers in the same order.
   * It only stores them and resolves nothing.
   */
  public static AccountManager_Factory create(Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<AccountApi> accountApiProvider,
      Provider<PersistenceDelegate> persistenceManagerProvider,
      Provider<ChangeEmailFeatureManager> changeEmailFeatureManagerProvider) {
    return new AccountManager_Factory(tileAppDelegateProvider, authenticationDelegateProvider,
        accountApiProvider, persistenceManagerProvider, changeEmailFeatureManagerProvider);
  }

  /**
   * Builds an AccountManager directly from resolved values, with no providers involved.
   */
  public static AccountManager newInstance(TileAppDelegate tileAppDelegate,
      AuthenticationDelegate authenticationDelegate, AccountApi accountApi,
      PersistenceDelegate persistenceManager, ChangeEmailFeatureManager changeEmailFeatureManager) {
    return new AccountManager(tileAppDelegate, authenticationDelegate, accountApi,
        persistenceManager, changeEmailFeatureManager);
  }
}
