/*
 * Dagger members injector that fills HealthJob's package-private fields after the job has been
 * constructed, which is how a job created with no arguments gets its dependencies.
 */
package com.garnoto.tile.analytics.health;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HealthJob_MembersInjector implements MembersInjector<HealthJob> {
  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  private final Provider<HealthLogger> healthLoggerProvider;

  private final Provider<HealthJob.Scheduler> schedulerProvider;

  public HealthJob_MembersInjector(
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<HealthLogger> healthLoggerProvider,
      Provider<HealthJob.Scheduler> schedulerProvider) {
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
    this.healthLoggerProvider = healthLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<HealthJob> create(
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<HealthLogger> healthLoggerProvider,
      Provider<HealthJob.Scheduler> schedulerProvider) {
    return new HealthJob_MembersInjector(
        healthFeatureManagerProvider, healthLoggerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(HealthJob instance) {
    // A null instance fails at once with a clear message instead of failing later at a field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.healthFeatureManager = healthFeatureManagerProvider.get();
    instance.healthLogger = healthLoggerProvider.get();
    // DoubleCheck.lazy delays building the Scheduler until the first get() and then returns that
    // same instance on later calls.
    instance.scheduler = DoubleCheck.lazy(schedulerProvider);
  }
}
