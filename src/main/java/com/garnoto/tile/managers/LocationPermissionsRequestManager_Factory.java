/*
 * Builds LocationPermissionsRequestManager instances for Dagger by holding one provider per
 * constructor dependency and pulling a value from each whenever a manager is requested. The
 * factory itself comes from the static create method or the public constructor, and get simply
 * forwards to createManager. Providers are stored once and read on every build, so each provider's
 * own scoping decides whether the date, authentication, notifications and persistence objects are
 * shared between managers.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPermissionsRequestManager_Factory
        implements Factory<LocationPermissionsRequestManager> {
  private final Provider<DateProvider> dateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Nothing is cached here: every call constructs a fresh manager.
   */
  @Override
  public LocationPermissionsRequestManager get() {
    return createManager();
  }

  public LocationPermissionsRequestManager_Factory(
      Provider<DateProvider> dateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later with a NullPointerException inside createManager.
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert notificationsDelegateProvider != null;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  /**
   * Arguments are passed in the constructor's order: date, authentication, notifications,
   * persistence.
   */
  public LocationPermissionsRequestManager createManager() {
    return new LocationPermissionsRequestManager(
        dateProvider.get(),
        authenticationDelegateProvider.get(),
        notificationsDelegateProvider.get(),
        persistenceDelegateProvider.get());
  }

  public static Factory<LocationPermissionsRequestManager> create(
      Provider<DateProvider> dateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider) {
    return new LocationPermissionsRequestManager_Factory(
        dateProvider,
        authenticationDelegateProvider,
        notificationsDelegateProvider,
        persistenceDelegateProvider);
  }
}
