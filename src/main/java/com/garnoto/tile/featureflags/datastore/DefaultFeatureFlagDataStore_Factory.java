/*
 * Supplies DefaultFeatureFlagDataStore objects through Dagger's Factory interface and needs no
 * dependencies to do so.
 */
package com.garnoto.tile.featureflags.datastore;

import dagger.internal.Factory;

public final class DefaultFeatureFlagDataStore_Factory implements Factory<DefaultFeatureFlagDataStore> {
  /**
   * create always returns this one shared factory, but get and newInstance build a new, empty
   * store on each call.
   */
  private static final DefaultFeatureFlagDataStore_Factory INSTANCE = new DefaultFeatureFlagDataStore_Factory();

  @Override
  public DefaultFeatureFlagDataStore get() {
    return newInstance();
  }

  public static Factory<DefaultFeatureFlagDataStore> create() {
    return INSTANCE;
  }

  public DefaultFeatureFlagDataStore newInstance() {
    return new DefaultFeatureFlagDataStore();
  }
}
