/*
 * Supplies ConnectToUserTilesJob.Scheduler by resolving a JobManager from its provider on each
 * get() and passing it to the Scheduler constructor; newInstance() does the same with a JobManager
 * given directly.
 */
package com.garnoto.tile.ble.connect;

import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectToUserTilesJob_Scheduler_Factory implements Factory<ConnectToUserTilesJob.Scheduler> {
  public final Provider<JobManager> jobManagerProvider;

  public ConnectToUserTilesJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static ConnectToUserTilesJob_Scheduler_Factory create(
      Provider<JobManager> jobManagerProvider) {
    return new ConnectToUserTilesJob_Scheduler_Factory(jobManagerProvider);
  }

  public static ConnectToUserTilesJob.Scheduler newInstance(JobManager jobManager) {
    return new ConnectToUserTilesJob.Scheduler(jobManager);
  }

  /**
   * Returns a new Scheduler on every call; whether they share one JobManager depends on the
   * provider's binding.
   */
  @Override
  public ConnectToUserTilesJob.Scheduler get() {
    return newInstance(jobManagerProvider.get());
  }

}
