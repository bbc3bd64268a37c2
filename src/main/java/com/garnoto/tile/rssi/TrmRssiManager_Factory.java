/*
 * Builds TrmRssiManager objects, which need no dependencies, through one shared factory.
 */
package com.garnoto.tile.rssi;

import dagger.internal.Factory;

public final class TrmRssiManager_Factory implements Factory<TrmRssiManager> {
  @Override
  public TrmRssiManager get() {
    return newInstance();
  }

  public static TrmRssiManager_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TrmRssiManager newInstance() {
    return new TrmRssiManager();
  }

  /**
   * The holder's static field is set when the holder class is first loaded, so create always
   * returns the same factory.
   */
  public static final class InstanceHolder {
    public static final TrmRssiManager_Factory INSTANCE = new TrmRssiManager_Factory();

    public static TrmRssiManager_Factory getInstance() {
      return INSTANCE;
    }
  }
}
