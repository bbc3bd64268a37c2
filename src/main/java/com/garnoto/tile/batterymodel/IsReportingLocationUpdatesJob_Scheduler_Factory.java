/*
 * Creates the nested IsReportingLocationUpdatesJob.Scheduler from a job-manager provider, which it
 * resolves to construct a new scheduler each time get() runs.
 */
package com.garnoto.tile.batterymodel;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class IsReportingLocationUpdatesJob_Scheduler_Factory implements Provider {
  public final Provider<JobManager> jobManager;

  public IsReportingLocationUpdatesJob_Scheduler_Factory(Provider<JobManager> jobManager) {
    this.jobManager = jobManager;
  }

  @Override
  public Object get() {
    return new IsReportingLocationUpdatesJob.Scheduler(jobManager.get());
  }
}
