/*
 * Fills the two injected fields of an InAppHelpFragment from their providers. create wraps the
 * constructor, and injectMembers casts an untyped instance and forwards it to injectFields.
 * injectFields throws on null and otherwise takes one value from each provider per call.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppHelpFragment_MembersInjector implements MembersInjector {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public InAppHelpFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  public static MembersInjector<InAppHelpFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new InAppHelpFragment_MembersInjector(synchronousHandlerProvider, authenticationDelegateProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-InAppHelpFragment argument fails here with a ClassCastException.
    injectFields((InAppHelpFragment) instance);
  }

  public void injectFields(InAppHelpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // This field is not declared in InAppHelpFragment itself, so it is one the fragment
      // inherits.
      instance.synchronousHandler = synchronousHandlerProvider.get();
      instance.authenticationDelegate = authenticationDelegateProvider.get();
    }
  }
}
