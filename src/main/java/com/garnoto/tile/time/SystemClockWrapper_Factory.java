/*
 * Returns a fresh SystemClockWrapper per get(); the factory holds no state, so InstanceHolder
 * shares one factory object.
 */
package com.garnoto.tile.time;

import javax.inject.Provider;

public final class SystemClockWrapper_Factory implements Provider {

   @Override
   public Object get() {
      return new SystemClockWrapper();
   }

   public static final class InstanceHolder {
      public static final SystemClockWrapper_Factory INSTANCE = new SystemClockWrapper_Factory();

   }
}
