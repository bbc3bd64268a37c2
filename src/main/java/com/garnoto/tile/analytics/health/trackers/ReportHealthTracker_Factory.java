/*
 * Supplies ReportHealthTracker instances for Dagger: each get call reads the persistor and feature
 * manager providers, constructs a new tracker, and runs the members injector on it before
 * returning it. The create method only wraps its three arguments.
 */
package com.garnoto.tile.analytics.health.trackers;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportHealthTracker_Factory implements Factory<ReportHealthTracker> {
  private final MembersInjector<ReportHealthTracker> membersInjector;

  private final Provider<HealthPersistor> healthPersistorProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  public ReportHealthTracker_Factory(
      MembersInjector<ReportHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider) {
    this.membersInjector = membersInjector;
    this.healthPersistorProvider = healthPersistorProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
  }

  @Override
  public ReportHealthTracker get() {
    ReportHealthTracker instance = new ReportHealthTracker(healthPersistorProvider.get(), healthFeatureManagerProvider.get());
    // Member injection runs after construction, so the enabled flag is already fixed from the
    // feature manager by the time any injected members are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReportHealthTracker> create(
      MembersInjector<ReportHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider) {
    // No provider is called here; dependencies are resolved on each get.
    return new ReportHealthTracker_Factory(
        membersInjector, healthPersistorProvider, healthFeatureManagerProvider);
  }
}
