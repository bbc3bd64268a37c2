/*
 * Dagger factory that builds BackgroundScanJob.Scheduler instances from a JobManager provider and
 * a feature-manager provider. The Scheduler constructor is package-private, so this factory sits
 * in the same package in order to call it.
 */
package com.garnoto.tile.ble.scan;

import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.jobmanager.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundScanJob_Scheduler_Factory implements Factory<BackgroundScanJob.Scheduler> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<AndroidOFeatureManager> featureManagerProvider;

  public BackgroundScanJob_Scheduler_Factory(
      Provider<JobManager> jobManagerProvider,
      Provider<AndroidOFeatureManager> featureManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public BackgroundScanJob.Scheduler get() {
    return new BackgroundScanJob.Scheduler(
        jobManagerProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor. No provider is called until get().
   */
  public static Factory<BackgroundScanJob.Scheduler> create(
      Provider<JobManager> jobManagerProvider,
      Provider<AndroidOFeatureManager> featureManagerProvider) {
    return new BackgroundScanJob_Scheduler_Factory(jobManagerProvider, featureManagerProvider);
  }
}
