/*
 * Supplies new DefaultFeatureFlagDataStore objects, which need no dependencies, through the
 * javax.inject Provider interface.
 */
package com.pelsaza.featureflags.datastore;

import javax.inject.Provider;

public final class DefaultFeatureFlagDataStore_Factory implements Provider {
  @Override
  public Object get() {
    return new DefaultFeatureFlagDataStore();
  }

  /**
   * Holds one shared factory, created on first use of this holder.
   */
  public static final class InstanceHolder {
    public static final DefaultFeatureFlagDataStore_Factory INSTANCE = new DefaultFeatureFlagDataStore_Factory();
  }
}
