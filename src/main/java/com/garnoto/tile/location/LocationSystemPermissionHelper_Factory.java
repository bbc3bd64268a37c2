/*
 * Assembles LocationSystemPermissionHelper from five providers: shared preferences, a
 * NuxPermissionsLauncher, an AnalyticsLocationPermissionHelper, a notifications delegate and an
 * Android Context. create keeps the providers unresolved; get resolves all five in one call and
 * hands them to newInstance, which invokes the constructor with the arguments in the same order.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.nux.permissions.NuxPermissionsLauncher;
import com.garnoto.tile.responsibilities.NotificationsDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSystemPermissionHelper_Factory implements Factory<LocationSystemPermissionHelper> {
  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<NuxPermissionsLauncher> launcherProvider;

  public final Provider<AnalyticsLocationPermissionHelper> helperProvider;

  public final Provider<NotificationsDelegate> notificationsDelegateProvider;

  /**
   * The Context comes from a provider rather than a stored value, so the factory keeps no Context
   * reference of its own between calls.
   */
  public final Provider<Context> contextProvider;

  public LocationSystemPermissionHelper_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<NuxPermissionsLauncher> launcherProvider,
      Provider<AnalyticsLocationPermissionHelper> helperProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<Context> contextProvider) {
    this.preferencesProvider = preferencesProvider;
    this.launcherProvider = launcherProvider;
    this.helperProvider = helperProvider;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSystemPermissionHelper get() {
    // All five providers are queried on every get, in declaration order, so a new helper is built
    // each time from whatever those providers return then.
    return newInstance(preferencesProvider.get(), launcherProvider.get(), helperProvider.get(), notificationsDelegateProvider.get(), contextProvider.get());
  }

  public static LocationSystemPermissionHelper_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<NuxPermissionsLauncher> launcherProvider,
      Provider<AnalyticsLocationPermissionHelper> helperProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<Context> contextProvider) {
    return new LocationSystemPermissionHelper_Factory(preferencesProvider, launcherProvider, helperProvider, notificationsDelegateProvider, contextProvider);
  }

  /**
   * Lets callers that already hold the five values build a helper without wrapping them in
   * providers.
   */
  public static LocationSystemPermissionHelper newInstance(SharedPreferences preferences,
      NuxPermissionsLauncher launcher, AnalyticsLocationPermissionHelper helper,
      NotificationsDelegate notificationsDelegate, Context context) {
    return new LocationSystemPermissionHelper(preferences, launcher, helper, notificationsDelegate, context);
  }
}
