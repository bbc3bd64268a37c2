/*
 * Dagger factory that builds HealthJob.Scheduler from a JobManager and a HealthFeatureManager; the
 * nested class and its constructor are package-private, so the factory has to share their package.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthJob_Scheduler_Factory implements Factory<HealthJob.Scheduler> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  public HealthJob_Scheduler_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
  }

  @Override
  public HealthJob.Scheduler get() {
    // Each call pulls both providers and returns a new Scheduler; within one job, reuse comes from
    // the Lazy wrapper set by HealthJob_MembersInjector.
    return new HealthJob.Scheduler(jobManagerProvider.get(), healthFeatureManagerProvider.get());
  }

  public static Factory<HealthJob.Scheduler> create(
      Provider<JobManager> jobManagerProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider) {
    return new HealthJob_Scheduler_Factory(jobManagerProvider, healthFeatureManagerProvider);
  }
}
