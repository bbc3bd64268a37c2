/*
 * Builds LocationHealthTracker instances for Dagger from one Provider per constructor dependency.
 * The static create method only wraps the providers. Each get call pulls a fresh value from every
 * provider, constructs a new tracker, then runs the members injector on it before returning.
 * Because the tracker's constructor registers listeners when the feature is enabled, every get
 * call yields a separately registered tracker, and those listeners are in place before member
 * injection runs.
 */
package com.garnoto.tile.analytics.health.trackers;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.geofence.GeofenceListeners;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LocationHealthTracker_Factory implements Factory<LocationHealthTracker> {
  /**
   * Applied to each new instance after construction, so injected fields or methods are filled only
   * once the constructor, including its listener registration, has finished.
   */
  private final MembersInjector<LocationHealthTracker> membersInjector;

  private final Provider<HealthPersistor> healthPersistorProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<TileLocationListeners> tileLocationListenersProvider;

  private final Provider<GeofenceListeners> geofenceListenersProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  public LocationHealthTracker_Factory(
      MembersInjector<LocationHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<Executor> executorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<GeofenceListeners> geofenceListenersProvider,
      Provider<LocationPersistor> locationPersistorProvider) {
    this.membersInjector = membersInjector;
    this.healthPersistorProvider = healthPersistorProvider;
    this.executorProvider = executorProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.tileLocationListenersProvider = tileLocationListenersProvider;
    this.geofenceListenersProvider = geofenceListenersProvider;
    this.locationPersistorProvider = locationPersistorProvider;
  }

  @Override
  public LocationHealthTracker get() {
    // Arguments follow the tracker constructor's parameter order exactly; adding or reordering a
    // constructor parameter needs a matching provider field, constructor parameter and create
    // parameter here.
    LocationHealthTracker instance = new LocationHealthTracker(
            healthPersistorProvider.get(),
            executorProvider.get(),
            healthFeatureManagerProvider.get(),
            appStateTrackerDelegateProvider.get(),
            tileLocationListenersProvider.get(),
            geofenceListenersProvider.get(),
            locationPersistorProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the public constructor; it calls no provider, so nothing is
   * built until get is invoked.
   */
  public static Factory<LocationHealthTracker> create(
      MembersInjector<LocationHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<Executor> executorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<GeofenceListeners> geofenceListenersProvider,
      Provider<LocationPersistor> locationPersistorProvider) {
    return new LocationHealthTracker_Factory(
        membersInjector,
        healthPersistorProvider,
        executorProvider,
        healthFeatureManagerProvider,
        appStateTrackerDelegateProvider,
        tileLocationListenersProvider,
        geofenceListenersProvider,
        locationPersistorProvider);
  }
}
