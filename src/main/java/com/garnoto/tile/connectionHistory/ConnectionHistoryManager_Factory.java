/*
 * Dagger factory that builds a new ConnectionHistoryManager on each get() call, taking the
 * tile-connection manager, date provider and persistence delegate from their providers at that
 * moment. The static create method only wraps the three providers, and nothing is built until
 * get() runs.
 */
package com.garnoto.tile.connectionHistory;

import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionHistoryManager_Factory implements Factory<ConnectionHistoryManager> {
  private final Provider<TileConnectionChangedManager> tileConnectionChangedManagerProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public ConnectionHistoryManager_Factory(
      Provider<TileConnectionChangedManager> tileConnectionChangedManagerProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    assert tileConnectionChangedManagerProvider != null;
    this.tileConnectionChangedManagerProvider = tileConnectionChangedManagerProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  /**
   * Each call constructs a fresh manager, which loads saved history, may purge it and registers
   * itself with the supplied connection manager, so two get() calls register two listeners.
   */
  @Override
  public ConnectionHistoryManager get() {
    return new ConnectionHistoryManager(
        tileConnectionChangedManagerProvider.get(),
        dateProvider.get(),
        persistenceDelegateProvider.get());
  }

  public static Factory<ConnectionHistoryManager> create(
      Provider<TileConnectionChangedManager> tileConnectionChangedManagerProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new ConnectionHistoryManager_Factory(
        tileConnectionChangedManagerProvider, dateProvider, persistenceDelegateProvider);
  }
}
