/*
 * Dagger factory that builds BackgroundDiscoveryJob.Scheduler from a JobManager provider and an
 * AndroidOLocationFeatureManager provider.
 */
package com.garnoto.tile.tilediscovery.job;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundDiscoveryJob_Scheduler_Factory
    implements Factory<BackgroundDiscoveryJob.Scheduler> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider;

  /**
   * Holds the providers only; nothing is resolved until get is called.
   */
  public BackgroundDiscoveryJob_Scheduler_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.locationFeatureManagerProvider = locationFeatureManagerProvider;
  }

  @Override
  public BackgroundDiscoveryJob.Scheduler get() {
    // Each call resolves both providers and returns a new Scheduler; the Scheduler constructor is
    // package-private, so it has to be built from inside this package.
    return new BackgroundDiscoveryJob.Scheduler(
        jobManagerProvider.get(), locationFeatureManagerProvider.get());
  }

  public static Factory<BackgroundDiscoveryJob.Scheduler> create(
      Provider<JobManager> jobManagerProvider,
      Provider<AndroidOLocationFeatureManager> locationFeatureManagerProvider) {
    // Static entry point that wraps both providers in a new factory.
    return new BackgroundDiscoveryJob_Scheduler_Factory(
        jobManagerProvider, locationFeatureManagerProvider);
  }
}
