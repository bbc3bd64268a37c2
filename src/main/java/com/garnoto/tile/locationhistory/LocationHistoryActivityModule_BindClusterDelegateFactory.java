/*
 * Turns LocationHistoryActivityModule.asClusterDelegate into a Dagger Factory of
 * TileClusterDelegate. Because that binding method is not static, the factory must hold a module
 * instance; get fetches a TileClusterManager and passes module and manager to bindClusterDelegate.
 */
package com.garnoto.tile.locationhistory;

import com.garnoto.tile.locationhistory.clustering.TileClusterDelegate;
import com.garnoto.tile.locationhistory.clustering.TileClusterManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationHistoryActivityModule_BindClusterDelegateFactory implements Factory<TileClusterDelegate> {
  public final LocationHistoryActivityModule module;

  public final Provider<TileClusterManager> tileClusterManagerProvider;

  public LocationHistoryActivityModule_BindClusterDelegateFactory(
      LocationHistoryActivityModule module,
      Provider<TileClusterManager> tileClusterManagerProvider) {
    this.module = module;
    this.tileClusterManagerProvider = tileClusterManagerProvider;
  }

  @Override
  public TileClusterDelegate get() {
    return bindClusterDelegate(module, tileClusterManagerProvider.get());
  }

  public static LocationHistoryActivityModule_BindClusterDelegateFactory create(
      LocationHistoryActivityModule module,
      Provider<TileClusterManager> tileClusterManagerProvider) {
    return new LocationHistoryActivityModule_BindClusterDelegateFactory(module, tileClusterManagerProvider);
  }

  public static TileClusterDelegate bindClusterDelegate(LocationHistoryActivityModule instance,
      TileClusterManager tileClusterManager) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null; since asClusterDelegate returns its argument, that happens only when the
    // provider itself yields null.
    return Preconditions.checkNotNull(instance.asClusterDelegate(tileClusterManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
