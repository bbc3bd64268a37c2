/*
 * Fills the two injected fields of a ForgotPasswordFragment from providers supplied at
 * construction. A fresh get() is taken from each provider for every instance injected.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector
    implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  /**
   * A static factory that has the same effect as calling the constructor with the same two
   * providers.
   */
  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider) {
    return new ForgotPasswordFragment_MembersInjector(
        synchronousHandlerProvider, accountDelegateProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // A null instance is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked for its value at injection time rather than at construction time.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.accountDelegate = accountDelegateProvider.get();
  }
}
