/*
 * Each get() creates a new TileSyncJob.Scheduler around the JobManager that its provider supplies
 * at that moment.
 */
package com.garnoto.tile.tiles;

import com.garnoto.tile.jobmanager.JobManager;

import javax.inject.Provider;

public final class TileSyncJob_Scheduler_Factory implements Provider {
  public final Provider<JobManager> jobManagerProvider;

  public TileSyncJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public Object get() {
    return new TileSyncJob.Scheduler(jobManagerProvider.get());
  }
}
