/*
 * Supplies AuthenticationDelegate values from the module's authenticationDelegate(), called afresh
 * on every get(). The factory stores only the module, so any reuse of one delegate is up to the
 * module.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideAuthenticationDelegateFactory
    implements Factory<AuthenticationDelegate> {
  private final UserModule module;

  public UserModule_ProvideAuthenticationDelegateFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationDelegate get() {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.authenticationDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationDelegate> create(UserModule module) {
    return new UserModule_ProvideAuthenticationDelegateFactory(module);
  }
}
