/*
 * Returns a fresh TimestampResolver per get(); being stateless, one shared factory sits in
 * InstanceHolder.
 */
package com.garnoto.tile.time;

import javax.inject.Provider;

public final class TimestampResolver_Factory implements Provider {

   @Override
   public Object get() {
      return new TimestampResolver();
   }

   public static final class InstanceHolder {
      public static final TimestampResolver_Factory INSTANCE = new TimestampResolver_Factory();

   }
}
