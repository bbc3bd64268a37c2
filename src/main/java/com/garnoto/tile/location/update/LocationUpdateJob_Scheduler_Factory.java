/*
 * Creates LocationUpdateJob.Scheduler instances for Dagger, pulling a JobManager from its Provider
 * on every get() and passing it to the package-private constructor.
 */
package com.garnoto.tile.location.update;

import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationUpdateJob_Scheduler_Factory
    implements Factory<LocationUpdateJob.Scheduler> {
  private final Provider<JobManager> jobManagerProvider;

  public LocationUpdateJob_Scheduler_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public LocationUpdateJob.Scheduler get() {
    // No instance is cached here, so each get() returns a new Scheduler.
    return newScheduler();
  }

  public LocationUpdateJob.Scheduler newScheduler() {
    return new LocationUpdateJob.Scheduler(jobManagerProvider.get());
  }

  public static Factory<LocationUpdateJob.Scheduler> create(
      Provider<JobManager> jobManagerProvider) {
    return new LocationUpdateJob_Scheduler_Factory(jobManagerProvider);
  }
}
