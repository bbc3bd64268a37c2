/*
 * Builds ServerFeatureFlagDataStore objects for Dagger: the provider supplies the Context for the
 * constructor, then the members injector fills the injected fields on the new store.
 */
package com.garnoto.tile.featureflags.datastore;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerFeatureFlagDataStore_Factory implements Factory<ServerFeatureFlagDataStore> {
  private final MembersInjector<ServerFeatureFlagDataStore> membersInjector;
  private final Provider<Context> ffserverProvider;

  public ServerFeatureFlagDataStore_Factory(MembersInjector<ServerFeatureFlagDataStore> membersInjector, Provider<Context> ffserverProvider) {
    this.membersInjector = membersInjector;
    this.ffserverProvider = ffserverProvider;
  }

  @Override
  public ServerFeatureFlagDataStore get() {
    return newInstance();
  }

  public static Factory<ServerFeatureFlagDataStore> create(MembersInjector<ServerFeatureFlagDataStore> membersInjector, Provider<Context> ffserverProvider) {
    return new ServerFeatureFlagDataStore_Factory(membersInjector, ffserverProvider);
  }

  public ServerFeatureFlagDataStore newInstance() {
    ServerFeatureFlagDataStore instance = new ServerFeatureFlagDataStore(ffserverProvider.get());
    // Members are injected only after construction, so no injected field is set while the
    // constructor runs. Each get repeats both steps and returns a new store.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
