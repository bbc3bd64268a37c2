/*
 * Fills a SignUpFragment's two injected fields, synchronousHandler and authenticationDelegate,
 * from providers handed to the constructor. create is a static factory equal to calling the
 * constructor. injectMembers calls get() on each provider once per call and assigns the result
 * straight to the fragment's field.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector
  implements MembersInjector<SignUpFragment>
{
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  private final Provider<SynchronousHandler> synchronousHandlerProvider;
  
  public SignUpFragment_MembersInjector(Provider<SynchronousHandler> paramProvider, Provider<AuthenticationDelegate> paramProvider1)
  {
    this.synchronousHandlerProvider = paramProvider;
    this.authenticationDelegateProvider = paramProvider1;
  }
  
  public static MembersInjector<SignUpFragment> create(Provider<SynchronousHandler> paramProvider, Provider<AuthenticationDelegate> paramProvider1)
  {
    return new SignUpFragment_MembersInjector(paramProvider, paramProvider1);
  }
  
  /**
   * A null target throws before either provider is queried, so a rejected call leaves both
   * providers untouched.
   */
  public void injectMembers(SignUpFragment paramSignUpFragment)
  {
    if (paramSignUpFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    paramSignUpFragment.synchronousHandler = this.synchronousHandlerProvider.get();
    paramSignUpFragment.authenticationDelegate = this.authenticationDelegateProvider.get();
  }
}
