/*
 * Static factory that builds a BluetoothNotificationJob.Scheduler around the given JobManager.
 */
package com.garnoto.tile.notification;

import com.garnoto.tile.jobmanager.JobManager;

public final class BluetoothNotificationJob_Scheduler_Factory {
  public static BluetoothNotificationJob.Scheduler newInstance(JobManager tileWorkManager) {
    return new BluetoothNotificationJob.Scheduler(tileWorkManager);
  }
}
