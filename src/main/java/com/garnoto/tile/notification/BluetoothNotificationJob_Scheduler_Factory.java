package com.garnoto.tile.notification;

import com.garnoto.tile.jobmanager.TileWorkManager;

import javax.inject.Provider;

public final class BluetoothNotificationJob_Scheduler_Factory implements Provider {
  /**
   * Creates a new Scheduler on every call from the given TileWorkManager.
   */
  public static BluetoothNotificationJob.Scheduler newInstance(TileWorkManager tileWorkManager) {
    return new BluetoothNotificationJob.Scheduler(tileWorkManager);
  }
}
