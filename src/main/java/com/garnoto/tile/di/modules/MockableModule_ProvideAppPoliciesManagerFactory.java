/*
 * Supplies an AppPoliciesDelegate by calling MockableModule.provideAppPoliciesManager on each
 * get(). A null result becomes a NullPointerException via Preconditions.checkNotNull.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MockableModule_ProvideAppPoliciesManagerFactory implements Factory<AppPoliciesDelegate> {
  private final MockableModule module;

  public MockableModule_ProvideAppPoliciesManagerFactory(MockableModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppPoliciesDelegate get() {
    // No instance is held here, so any single-instance behaviour has to come from the module.
    return Preconditions.checkNotNull(module.provideAppPoliciesManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPoliciesDelegate> create(MockableModule module) {
      return new MockableModule_ProvideAppPoliciesManagerFactory(module);
  }
}
