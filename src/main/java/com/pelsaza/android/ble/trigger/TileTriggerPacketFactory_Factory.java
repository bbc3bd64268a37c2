/*
 * Creates a TileTriggerPacketFactory bound to a TileDb, which it obtains from the provider at each
 * get().
 */
package com.pelsaza.android.ble.trigger;

import com.pelsaza.android.data.db.TileDb;

import javax.inject.Provider;

public final class TileTriggerPacketFactory_Factory implements Provider<TileTriggerPacketFactory> {
  public final Provider<TileDb> dbProvider;

  public TileTriggerPacketFactory_Factory(Provider<TileDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  /**
   * If the TileDb provider throws, the exception propagates and no packet factory is returned.
   */
  @Override
  public TileTriggerPacketFactory get() {
    return new TileTriggerPacketFactory(dbProvider.get());
  }
}
