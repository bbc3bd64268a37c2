/*
 * Sets LoginFragment's three injected fields from providers. create builds the injector.
 * injectMembers casts the instance and hands it to injectFragment, which rejects null and then
 * assigns one provider value per field. LoginFragment's onCreateView triggers this through its app
 * component before it reads persistenceDelegate.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The MembersInjector type is used raw, so injectMembers takes any Object and casts it.
 */
public final class LoginFragment_MembersInjector implements MembersInjector {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public LoginFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    // The providers are passed on in the same order the constructor stores them.
    return new LoginFragment_MembersInjector(synchronousHandlerProvider, authenticationDelegateProvider, persistenceDelegateProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An object that is not a LoginFragment fails this cast before any field is touched.
    injectFragment((LoginFragment) instance);
  }

  public void injectFragment(LoginFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields assigned before it remain set and the later ones stay
    // unset.
    fragment.synchronousHandler = synchronousHandlerProvider.get();
    fragment.authenticationDelegate = authenticationDelegateProvider.get();
    fragment.persistenceDelegate = persistenceDelegateProvider.get();
  }
}
