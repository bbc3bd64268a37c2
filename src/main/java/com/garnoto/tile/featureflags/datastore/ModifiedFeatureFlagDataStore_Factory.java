/*
 * Builds ModifiedFeatureFlagDataStore objects for Dagger in two steps. The constructor gets a
 * Context from the provider, then the members injector fills any injected fields before the store
 * is returned.
 */
package com.garnoto.tile.featureflags.datastore;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifiedFeatureFlagDataStore_Factory implements Factory<ModifiedFeatureFlagDataStore> {
  private final MembersInjector<ModifiedFeatureFlagDataStore> membersInjector;
  private final Provider<Context> ffmodifiedProvider;

  public ModifiedFeatureFlagDataStore_Factory(MembersInjector<ModifiedFeatureFlagDataStore> membersInjector, Provider<Context> ffmodifiedProvider) {
    this.membersInjector = membersInjector;
    this.ffmodifiedProvider = ffmodifiedProvider;
  }

  @Override
  public ModifiedFeatureFlagDataStore get() {
    return newInstance();
  }

  public static Factory<ModifiedFeatureFlagDataStore> create(MembersInjector<ModifiedFeatureFlagDataStore> membersInjector, Provider<Context> ffmodifiedProvider) {
    return new ModifiedFeatureFlagDataStore_Factory(membersInjector, ffmodifiedProvider);
  }

  public ModifiedFeatureFlagDataStore newInstance() {
    ModifiedFeatureFlagDataStore instance = new ModifiedFeatureFlagDataStore(ffmodifiedProvider.get());
    // Injection runs after the constructor, so the constructor must not rely on injected members.
    // Each call builds a new store over the same preference file name.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
