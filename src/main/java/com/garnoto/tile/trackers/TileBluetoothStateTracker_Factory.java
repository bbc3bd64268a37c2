/*
 * Returns a new TileBluetoothStateTracker on each get(); it needs no dependencies, so a single
 * shared factory lives in InstanceHolder.
 */
package com.garnoto.tile.trackers;

import javax.inject.Provider;

public final class TileBluetoothStateTracker_Factory implements Provider {

   @Override
   public Object get() {
      return new TileBluetoothStateTracker();
   }

   public static final class InstanceHolder {
      public static final TileBluetoothStateTracker_Factory INSTANCE = new TileBluetoothStateTracker_Factory();

   }
}
