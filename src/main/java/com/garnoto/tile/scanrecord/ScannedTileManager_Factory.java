/*
 * Builds a ScannedTileManager for Dagger from three providers: the scanned-tile data store, an
 * executor and an Android Handler. On each get() call they are read in that order, and a new
 * manager is constructed.
 */
package com.garnoto.tile.scanrecord;

import android.os.Handler;

import com.garnoto.tile.database.ScannedTileData;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ScannedTileManager_Factory implements Factory<ScannedTileManager> {
  private final Provider<ScannedTileData> scannedTileDataProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Handler> handlerProvider;

  public ScannedTileManager_Factory(
      Provider<ScannedTileData> scannedTileDataProvider,
      Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider) {
    this.scannedTileDataProvider = scannedTileDataProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ScannedTileManager get() {
    // Constructing the manager queues the load of persisted scans on the executor, so each get()
    // also starts that background work.
    return new ScannedTileManager(
        scannedTileDataProvider.get(), executorProvider.get(), handlerProvider.get());
  }

  public static Factory<ScannedTileManager> create(
      Provider<ScannedTileData> scannedTileDataProvider,
      Provider<Executor> executorProvider,
      Provider<Handler> handlerProvider) {
    return new ScannedTileManager_Factory(
        scannedTileDataProvider, executorProvider, handlerProvider);
  }
}
