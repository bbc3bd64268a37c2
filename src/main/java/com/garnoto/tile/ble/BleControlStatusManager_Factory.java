/*
 * Creates a BleControlStatusManager with no dependencies and returns a new one on every get()
 * call.
 */
package com.garnoto.tile.ble;

import javax.inject.Provider;

public final class BleControlStatusManager_Factory implements Provider {
   @Override
   public Object get() {
      return new BleControlStatusManager();
   }

   /**
    * The JVM builds this shared factory once, when the holder class is first accessed.
    */
   public static final class InstanceHolder {
      public static final BleControlStatusManager_Factory INSTANCE = new BleControlStatusManager_Factory();
   }
}
