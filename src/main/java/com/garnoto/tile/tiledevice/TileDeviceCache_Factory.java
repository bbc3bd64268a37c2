/*
 * Wraps one TileDeviceDb provider and builds a fresh TileDeviceCache around whatever database it
 * returns on each get() call.
 */
package com.garnoto.tile.tiledevice;

import com.pelsaza.android.data.db.TileDeviceDb;

import javax.inject.Provider;

public final class TileDeviceCache_Factory implements Provider {
  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public TileDeviceCache_Factory(Provider<TileDeviceDb> tileDeviceDbProvider) {
    this.tileDeviceDbProvider = tileDeviceDbProvider;
  }

  @Override
  public Object get() {
    return new TileDeviceCache(tileDeviceDbProvider.get());
  }
}
