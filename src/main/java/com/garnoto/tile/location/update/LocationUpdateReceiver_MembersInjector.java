/*
 * Fills the dependency fields of an already constructed LocationUpdateReceiver. injectMembers
 * pulls one value from each of five providers and hands each to a static setter, which writes
 * straight to the receiver's field, so those fields must be visible from this package. The static
 * setters can also be called one by one with plain values, without any providers.
 */
package com.garnoto.tile.location.update;

import com.garnoto.tile.location.LocationListeners;
import com.garnoto.tile.location.LocationPersistor;
import com.pelsaza.core.time.DateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdateReceiver_MembersInjector implements MembersInjector<LocationUpdateReceiver> {
  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<LocationListeners> listenersProvider;

  private final Provider<LocationUpdateLogger> loggerProvider;

  private final Provider<LocationPersistor> persistorProvider;

  private final Provider<LocationUpdateReceiver.LocationResultHelper> locationResultHelperProvider;

  public LocationUpdateReceiver_MembersInjector(Provider<DateProvider> dateProviderProvider,
      Provider<LocationListeners> listenersProvider,
      Provider<LocationUpdateLogger> loggerProvider,
      Provider<LocationPersistor> persistorProvider,
      Provider<LocationUpdateReceiver.LocationResultHelper> locationResultHelperProvider) {
    this.dateProviderProvider = dateProviderProvider;
    this.listenersProvider = listenersProvider;
    this.loggerProvider = loggerProvider;
    this.persistorProvider = persistorProvider;
    this.locationResultHelperProvider = locationResultHelperProvider;
  }

  @Override
  public void injectMembers(LocationUpdateReceiver instance) {
    // Each provider is queried once per injection, so calling injectMembers again on the same
    // receiver replaces every field with fresh provider values. No assignment below depends on
    // another.
    LocationUpdateReceiver_MembersInjector.injectDateProvider(instance, dateProviderProvider.get());
    LocationUpdateReceiver_MembersInjector.injectListeners(instance, listenersProvider.get());
    LocationUpdateReceiver_MembersInjector.injectLogger(instance, loggerProvider.get());
    LocationUpdateReceiver_MembersInjector.injectPersistor(instance, persistorProvider.get());
    LocationUpdateReceiver_MembersInjector.injectLocationResultHelper(instance, locationResultHelperProvider.get());
  }

  /**
   * Overwrites any value already in the field; no null check is done, so a null argument is stored
   * as is.
   */
  public static void injectDateProvider(LocationUpdateReceiver instance, DateProvider dateProvider) {
    instance.dateProvider = dateProvider;
  }

  public static void injectListeners(LocationUpdateReceiver instance, LocationListeners listeners) {
    instance.listeners = listeners;
  }

  public static void injectLogger(LocationUpdateReceiver instance, LocationUpdateLogger logger) {
    instance.logger = logger;
  }

  public static void injectPersistor(LocationUpdateReceiver instance, LocationPersistor persistor) {
    instance.persistor = persistor;
  }

  public static void injectLocationResultHelper(LocationUpdateReceiver instance,
      LocationUpdateReceiver.LocationResultHelper locationResultHelper) {
    instance.locationResultHelper = locationResultHelper;
  }
}
