/*
 * Dagger factory that builds HealthManager from five providers. HealthManager does all its setup
 * in its constructor, so each get() both creates a manager and, depending on the flag, either
 * schedules the health jobs and registers a listener or cancels them.
 */
package com.garnoto.tile.analytics.health;

import com.garnoto.tile.appstate.AppStateTrackerDelegate;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class HealthManager_Factory implements Factory<HealthManager> {
  private final Provider<HealthLogger> healthLoggerProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  private final Provider<HealthJob.Scheduler> schedulerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  /**
   * The executor supplied here is the one on which the upgrade handler logs and reschedules.
   */
  private final Provider<Executor> executorProvider;

  public HealthManager_Factory(
      Provider<HealthLogger> healthLoggerProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<HealthJob.Scheduler> schedulerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<Executor> executorProvider) {
    this.healthLoggerProvider = healthLoggerProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public HealthManager get() {
    // Calling get() twice on the enabled path registers two upgrade listeners and schedules the
    // default job twice.
    return new HealthManager(
        healthLoggerProvider.get(),
        healthFeatureManagerProvider.get(),
        schedulerProvider.get(),
        appStateTrackerDelegateProvider.get(),
        executorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is built or scheduled until get() is called.
   */
  public static Factory<HealthManager> create(
      Provider<HealthLogger> healthLoggerProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<HealthJob.Scheduler> schedulerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<Executor> executorProvider) {
    return new HealthManager_Factory(
        healthLoggerProvider,
        healthFeatureManagerProvider,
        schedulerProvider,
        appStateTrackerDelegateProvider,
        executorProvider);
  }
}
