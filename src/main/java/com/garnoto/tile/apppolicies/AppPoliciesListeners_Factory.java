/*
 * Dependency-free factory that returns a new AppPoliciesListeners on every get call.
 */
package com.garnoto.tile.apppolicies;

import javax.inject.Provider;

public final class AppPoliciesListeners_Factory implements Provider {
  @Override
  public Object get() {
    return new AppPoliciesListeners();
  }

  /**
   * Shared factory instance, created when this holder class first loads.
   */
  public static final class InstanceHolder {
    public static final AppPoliciesListeners_Factory INSTANCE = new AppPoliciesListeners_Factory();
  }
}
