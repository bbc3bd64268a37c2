/*
 * Supplies ChangeEmailFragment's injected fields. The two providers passed to create or the
 * constructor are stored, and each injectMembers call reads both and assigns synchronousHandler
 * and accountDelegate directly on the fragment. A null fragment is rejected with
 * NullPointerException before either provider is read.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  public ChangeEmailFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.accountDelegateProvider = accountDelegateProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AccountDelegate> accountDelegateProvider) {
    return new ChangeEmailFragment_MembersInjector(synchronousHandlerProvider, accountDelegateProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    injectFields(instance);
  }

  public void injectFields(ChangeEmailFragment changeEmailFragment) {
    if (changeEmailFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Because of direct assignment, these fields must stay reachable from this package under
    // exactly these names.
    changeEmailFragment.synchronousHandler = synchronousHandlerProvider.get();
    changeEmailFragment.accountDelegate = accountDelegateProvider.get();
  }
}
