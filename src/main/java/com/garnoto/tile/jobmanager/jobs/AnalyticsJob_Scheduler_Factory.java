/*
 * Builds AnalyticsJob.Scheduler instances from providers of a JobManager and a DcsFeatureManager.
 * Both get and createScheduler return a new scheduler on every call, and the static create method
 * only wraps the two providers.
 */
package com.garnoto.tile.jobmanager.jobs;

import com.garnoto.tile.jobmanager.JobManager;
import com.garnoto.tile.managers.DcsFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsJob_Scheduler_Factory implements Factory {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<DcsFeatureManager> dcsFeatureManagerProvider;

  public AnalyticsJob_Scheduler_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<DcsFeatureManager> dcsFeatureManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.dcsFeatureManagerProvider = dcsFeatureManagerProvider;
  }

  @Override
  public Object get() {
    return createScheduler();
  }

  public AnalyticsJob.Scheduler createScheduler() {
    // The providers are queried when the scheduler is built, not when it schedules, so the
    // scheduler keeps whatever instances these calls returned.
    return new AnalyticsJob.Scheduler(jobManagerProvider.get(), dcsFeatureManagerProvider.get());
  }

  public static Factory<AnalyticsJob.Scheduler> create(
      Provider<JobManager> jobManagerProvider,
      Provider<DcsFeatureManager> dcsFeatureManagerProvider) {
    return new AnalyticsJob_Scheduler_Factory(jobManagerProvider, dcsFeatureManagerProvider);
  }

}
