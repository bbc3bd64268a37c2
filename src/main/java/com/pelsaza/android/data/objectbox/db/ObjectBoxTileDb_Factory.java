/*
 * Builds ObjectBoxTileDb objects. Each get() call fetches TileSchedulers and a tile firmware store
 * from their providers. The BoxStore is passed as a Lazy, so it is fetched only when the built
 * object first needs it. This mixes a scheduler dependency with data stores, so one build touches
 * three providers.
 */
package com.pelsaza.android.data.objectbox.db;

import com.pelsaza.utils.android.TileSchedulers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTileDb_Factory implements Provider<ObjectBoxTileDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  /**
   * This provider is resolved on every get() call, just like the firmware store provider.
   */
  private final Provider<TileSchedulers> tileSchedulersProvider;

  private final Provider<ObjectBoxTileFirmwareDb> tileFirmwareDbProvider;

  public ObjectBoxTileDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<ObjectBoxTileFirmwareDb> tileFirmwareDbProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.tileFirmwareDbProvider = tileFirmwareDbProvider;
  }

  public static ObjectBoxTileDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<ObjectBoxTileFirmwareDb> tileFirmwareDbProvider) {
    return new ObjectBoxTileDb_Factory(boxStoreLazyProvider, tileSchedulersProvider, tileFirmwareDbProvider);
  }

  public static ObjectBoxTileDb newInstance(Lazy<BoxStore> boxStoreLazy,
      TileSchedulers tileSchedulers, ObjectBoxTileFirmwareDb tileFirmwareDb) {
    // Direct construction for callers that already hold the schedulers, the firmware store and a
    // Lazy store.
    return new ObjectBoxTileDb(boxStoreLazy, tileSchedulers, tileFirmwareDb);
  }

  @Override
  public ObjectBoxTileDb get() {
    // The schedulers are fetched before the firmware store, following left-to-right evaluation.
    // The BoxStore Lazy is created first but left unresolved.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), tileSchedulersProvider.get(), tileFirmwareDbProvider.get());
  }
}
