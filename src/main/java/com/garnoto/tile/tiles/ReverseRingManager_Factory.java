/*
 * Builds ReverseRingManager instances from three injected providers. Each get or provideManager
 * call asks every provider again and constructs a new manager, so nothing is cached here.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReverseRingManager_Factory implements Factory {
  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<UserTileData> userTileDataProvider;

  public ReverseRingManager_Factory(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<UserTileData> userTileDataProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.userTileDataProvider = userTileDataProvider;
  }

  /**
   * Implements the raw Factory type, so this result is typed Object; provideManager returns the
   * same value with its real type.
   */
  @Override
  public Object get() {
    return provideManager();
  }

  public ReverseRingManager provideManager() {
    return new ReverseRingManager(
        tilesDelegateProvider.get(),
        productArchetypeDelegateProvider.get(),
        userTileDataProvider.get());
  }

  /**
   * Static shortcut that wraps the three providers without resolving them; values are fetched only
   * when get is called.
   */
  public static Factory<ReverseRingManager> create(
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<UserTileData> userTileDataProvider) {
    return new ReverseRingManager_Factory(
        tilesDelegateProvider, productArchetypeDelegateProvider, userTileDataProvider);
  }
}
