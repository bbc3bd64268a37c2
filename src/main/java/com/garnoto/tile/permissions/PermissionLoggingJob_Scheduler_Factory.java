/*
 * Supplies a new PermissionLoggingJob.Scheduler on every get(), built from the JobManager that the
 * single provider returns at that moment rather than one fixed at construction.
 */
package com.garnoto.tile.permissions;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class PermissionLoggingJob_Scheduler_Factory implements Provider {
  public final Provider<JobManager> jobManagerProvider;

  public PermissionLoggingJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public Object get() {
    return new PermissionLoggingJob.Scheduler(jobManagerProvider.get());
  }
}
