/*
 * Builds the nested StillLocationScanJob.Scheduler from a JobManager fetched at each get() call,
 * returning a new scheduler every time.
 */
package com.garnoto.tile.location;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class StillLocationScanJob_Scheduler_Factory implements Provider<StillLocationScanJob.Scheduler> {
  public final Provider<JobManager> jobManagerProvider;

  public StillLocationScanJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public StillLocationScanJob.Scheduler get() {
    return new StillLocationScanJob.Scheduler(jobManagerProvider.get());
  }
}
