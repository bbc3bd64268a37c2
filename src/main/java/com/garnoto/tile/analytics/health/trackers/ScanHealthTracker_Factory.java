/*
 * Supplies ScanHealthTracker instances for Dagger from eight dependency providers plus a members
 * injector. The create method and the constructor only store the providers. The get method
 * resolves each provider, constructs a new tracker in the constructor's parameter order, then
 * applies member injection before returning it. Since the tracker registers scan listeners in its
 * constructor when enabled, each get call produces a tracker with its own registrations, and those
 * registrations exist before injection runs.
 */
package com.garnoto.tile.analytics.health.trackers;

import android.content.SharedPreferences;
import android.os.Handler;

import com.garnoto.tile.analytics.health.HealthFeatureManager;
import com.garnoto.tile.analytics.health.HealthPersistor;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.ScanProgressListeners;
import com.garnoto.tile.ble.ScanResultReaderListeners;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanHealthTracker_Factory implements Factory<ScanHealthTracker> {
  private final MembersInjector<ScanHealthTracker> membersInjector;

  private final Provider<HealthPersistor> healthPersistorProvider;

  private final Provider<HealthFeatureManager> healthFeatureManagerProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * A Provider despite its name; get calls it to obtain the DateProvider passed to the tracker.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<ScanProgressListeners> scanProgressListenersProvider;

  private final Provider<ScanResultReaderListeners> scanResultReaderListenersProvider;

  public ScanHealthTracker_Factory(
      MembersInjector<ScanHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DateProvider> dateProvider,
      Provider<Handler> handlerProvider,
      Provider<ScanProgressListeners> scanProgressListenersProvider,
      Provider<ScanResultReaderListeners> scanResultReaderListenersProvider) {
    this.membersInjector = membersInjector;
    this.healthPersistorProvider = healthPersistorProvider;
    this.healthFeatureManagerProvider = healthFeatureManagerProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dateProvider = dateProvider;
    this.handlerProvider = handlerProvider;
    this.scanProgressListenersProvider = scanProgressListenersProvider;
    this.scanResultReaderListenersProvider = scanResultReaderListenersProvider;
  }

  @Override
  public ScanHealthTracker get() {
    // This order must match the tracker constructor, which takes the feature manager second,
    // SharedPreferences fourth and the handler sixth.
    ScanHealthTracker instance = new ScanHealthTracker(
            healthPersistorProvider.get(),
            healthFeatureManagerProvider.get(),
            appStateTrackerDelegateProvider.get(),
            sharedPreferencesProvider.get(),
            dateProvider.get(),
            handlerProvider.get(),
            scanProgressListenersProvider.get(),
            scanResultReaderListenersProvider.get());
    // Injection follows construction, so members set here arrive after the listeners were
    // registered and after the enabled flag was fixed.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ScanHealthTracker> create(
      MembersInjector<ScanHealthTracker> membersInjector,
      Provider<HealthPersistor> healthPersistorProvider,
      Provider<HealthFeatureManager> healthFeatureManagerProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DateProvider> dateProvider,
      Provider<Handler> handlerProvider,
      Provider<ScanProgressListeners> scanProgressListenersProvider,
      Provider<ScanResultReaderListeners> scanResultReaderListenersProvider) {
    // Only wraps its arguments; no dependency is resolved until get.
    return new ScanHealthTracker_Factory(
        membersInjector,
        healthPersistorProvider,
        healthFeatureManagerProvider,
        appStateTrackerDelegateProvider,
        sharedPreferencesProvider,
        dateProvider,
        handlerProvider,
        scanProgressListenersProvider,
        scanResultReaderListenersProvider);
  }
}
