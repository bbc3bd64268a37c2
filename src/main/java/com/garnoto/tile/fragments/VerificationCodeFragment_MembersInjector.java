/*
 * Fills the SynchronousHandler, AccountDelegate and AuthenticationDelegate fields of a
 * VerificationCodeFragment. The three Providers arrive once through create() or the constructor
 * and are kept unchanged. injectMembers() forwards to injectFragment(), which throws
 * NullPointerException for a null fragment and otherwise sets each field from its Provider's
 * get(), in that order.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeFragment_MembersInjector implements MembersInjector<VerificationCodeFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  @Override
  public void injectMembers(VerificationCodeFragment instance) {
    injectFragment((VerificationCodeFragment) instance);
  }

  public VerificationCodeFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    // No Provider is called here, so building the injector creates none of the dependencies.
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.accountDelegateProvider = accountDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  public static MembersInjector<VerificationCodeFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new VerificationCodeFragment_MembersInjector(synchronousHandlerProvider, accountDelegateProvider, authenticationDelegateProvider);
  }

  /**
   * Each call asks every Provider again; if one get() throws, the fields set before it stay set.
   */
  public void injectFragment(VerificationCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.accountDelegate = accountDelegateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
  }
}
