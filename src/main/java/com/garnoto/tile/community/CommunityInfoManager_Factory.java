/*
 * Dagger factory that builds a new CommunityInfoManager on each get(), taking the API and location
 * listeners from their providers at that moment; sharing the package lets it call the
 * package-private constructor.
 */
package com.garnoto.tile.community;

import com.garnoto.tile.community.api.CommunityInfoApi;
import com.garnoto.tile.location.TileLocationListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityInfoManager_Factory implements Factory<CommunityInfoManager> {
  private final Provider<CommunityInfoApi> apiProvider;
  private final Provider<TileLocationListeners> listenersProvider;

  public CommunityInfoManager_Factory(
      Provider<CommunityInfoApi> apiProvider,
      Provider<TileLocationListeners> listenersProvider) {
    this.apiProvider = apiProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public CommunityInfoManager get() {
    // Each call constructs a manager that registers itself with the location listeners, so
    // repeated get() calls give separately registered managers.
    return new CommunityInfoManager(apiProvider.get(), listenersProvider.get());
  }

  public static Factory<CommunityInfoManager> create(
      Provider<CommunityInfoApi> apiProvider,
      Provider<TileLocationListeners> listenersProvider) {
    return new CommunityInfoManager_Factory(apiProvider, listenersProvider);
  }
}
