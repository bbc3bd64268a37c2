/*
 * Completes an already-built GeofenceReceiver by assigning three fields: a notifier, location
 * listeners and a logger. injectMembers resolves each provider once and passes the value to the
 * matching static inject method, which can also be called alone to set one field.
 */
package com.garnoto.tile.location.geofence;

import com.pelsaza.android.location.LocationListeners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceReceiver_MembersInjector implements MembersInjector<GeofenceReceiver> {
  private final Provider<GeofenceNotifier> notifierProvider;

  /**
   * LocationListeners here is the type imported from com.pelsaza.android.location, not the one in
   * com.garnoto.tile.location.
   */
  private final Provider<LocationListeners> listenersProvider;

  private final Provider<GeofenceLogger> loggerProvider;

  public GeofenceReceiver_MembersInjector(Provider<GeofenceNotifier> notifierProvider,
      Provider<LocationListeners> listenersProvider, Provider<GeofenceLogger> loggerProvider) {
    this.notifierProvider = notifierProvider;
    this.listenersProvider = listenersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(GeofenceReceiver instance) {
    injectNotifier(instance, notifierProvider.get());
    injectListeners(instance, listenersProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectNotifier(GeofenceReceiver instance, GeofenceNotifier notifier) {
    instance.geofenceNotifier = notifier;
  }

  public static void injectListeners(GeofenceReceiver instance, LocationListeners listeners) {
    instance.locationListeners = listeners;
  }

  public static void injectLogger(GeofenceReceiver instance, GeofenceLogger logger) {
    instance.geofenceLogger = logger;
  }
}
