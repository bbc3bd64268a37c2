/*
 * Supplies the authentication delegate by delegating each get() to the ApplicationModule fixed at
 * construction. Every call asks the module again, and a null answer is rejected by
 * Preconditions.checkNotNull with a NullPointerException instead of being passed to the dependent
 * object.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAuthenticationDelegateFactory implements Factory<AuthenticationDelegate> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthenticationDelegateFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationDelegate get() {  
    return Preconditions.checkNotNull(
        module.getAuthenticationDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationDelegate> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideAuthenticationDelegateFactory(module);
  }
}
