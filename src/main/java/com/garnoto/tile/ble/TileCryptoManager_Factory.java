/*
 * Supplies TileCryptoManager objects. The factory itself is one shared instance in a nested holder
 * class, created when that class is first loaded, while get builds a new TileCryptoManager on
 * every call.
 */
package com.garnoto.tile.ble;

import dagger.internal.Factory;

public final class TileCryptoManager_Factory implements Factory<TileCryptoManager> {
  @Override
  public TileCryptoManager get() {
    return newInstance();
  }

  public static TileCryptoManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TileCryptoManager newInstance() {
    return new TileCryptoManager();
  }

  public static final class InstanceHolder {
    public static final TileCryptoManager_Factory INSTANCE = new TileCryptoManager_Factory();

    public static TileCryptoManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}
