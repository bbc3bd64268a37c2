/*
 * Supplies a new BosePartnerDevice on each get() call, wrapping whatever TileDeviceDb the held
 * provider returns at that moment rather than at construction.
 */
package com.garnoto.tile.partnerdevicesble.bose;

import com.pelsaza.android.data.db.TileDeviceDb;

import javax.inject.Provider;

public final class BosePartnerDevice_Factory implements Provider {
  public final Provider<TileDeviceDb> tileDeviceDbProvider;

  public BosePartnerDevice_Factory(Provider<TileDeviceDb> tileDeviceDbProvider) {
    this.tileDeviceDbProvider = tileDeviceDbProvider;
  }

  @Override
  public Object get() {
    return new BosePartnerDevice(tileDeviceDbProvider.get());
  }
}
