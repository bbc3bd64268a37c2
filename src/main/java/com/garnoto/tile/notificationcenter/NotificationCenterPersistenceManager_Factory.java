/*
 * Supplies NotificationCenterPersistenceManager objects by reading a SharedPreferences from its
 * provider at each get() call and passing it to the manager's constructor, so every get() yields a
 * new manager over whatever preferences the provider returns.
 */
package com.garnoto.tile.notificationcenter;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenterPersistenceManager_Factory implements Factory<NotificationCenterPersistenceManager> {
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationCenterPersistenceManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationCenterPersistenceManager get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NotificationCenterPersistenceManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationCenterPersistenceManager_Factory(sharedPreferencesProvider);
  }

  /**
   * Lets callers that already hold a SharedPreferences build the manager without going through a
   * provider.
   */
  public static NotificationCenterPersistenceManager newInstance(
      SharedPreferences sharedPreferences) {
    return new NotificationCenterPersistenceManager(sharedPreferences);
  }
}
