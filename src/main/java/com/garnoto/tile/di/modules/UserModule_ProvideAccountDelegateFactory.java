/*
 * Supplies AccountDelegate values by calling the module's accountDelegate() on each get(). No
 * instance is kept here, so any reuse is decided by the module or a wrapping provider.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.AccountDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideAccountDelegateFactory implements Factory<AccountDelegate> {
  private final UserModule module;

  public UserModule_ProvideAccountDelegateFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountDelegate get() {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.accountDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountDelegate> create(UserModule module) {
    return new UserModule_ProvideAccountDelegateFactory(module);
  }
}
