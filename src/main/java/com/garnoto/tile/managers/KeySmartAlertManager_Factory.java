/*
 * Creates KeySmartAlertManager instances from a MembersInjector plus one Provider per constructor
 * argument. Each get() call reads every provider, constructs a new manager, which registers itself
 * as a listener inside its own constructor, and then passes it through the members injector before
 * returning it. Nothing is cached, so every call yields a separate manager with its own separate
 * registrations.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.smartalerts.SmartAlertFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object; create() hands the same object back
 * typed as Factory<KeySmartAlertManager>.
 */
public final class KeySmartAlertManager_Factory implements Factory {
  /**
   * Applied to each new manager after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<KeySmartAlertManager> membersInjector;

  /**
   * Each provider below supplies one constructor argument and is read afresh on every
   * createInstance call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  /**
   * The two connection-change providers differ only in their type argument, which keeps the
   * location and BLE listeners apart at compile time; location is passed before BLE, matching the
   * manager's parameter order.
   */
  private final Provider<ConnectionChangedListener<LocationConnectionChangedListener>>
      locationConnectionChangedProvider;

  private final Provider<ConnectionChangedListener<BleConnectionChangedListener>>
      bleConnectionChangedProvider;

  private final Provider<ZoneDelegate> zoneDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<NotificationsDelegate> notificationsDelegateProvider;

  private final Provider<DateProvider> dateProviderProvider;

  private final Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * These providers and the ones below are passed through to the manager, which forwards most of
   * them to each trigger it creates.
   */
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<AnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider;

  private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;

  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;

  private final Provider<TileLocationClient> tileLocationClientProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  /**
   * Takes the injector first, then the providers in the order of the manager constructor's
   * parameters.
   */
  public KeySmartAlertManager_Factory(
      MembersInjector<KeySmartAlertManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ConnectionChangedListener<LocationConnectionChangedListener>>
          locationConnectionChangedProvider,
      Provider<ConnectionChangedListener<BleConnectionChangedListener>>
          bleConnectionChangedProvider,
      Provider<ZoneDelegate> zoneDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider,
      Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<TileLocationClient> tileLocationClientProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider) {
    // Each assert rejects a null argument only when Java assertions are enabled; otherwise nulls
    // are stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appPoliciesDelegateProvider != null;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    assert locationConnectionChangedProvider != null;
    this.locationConnectionChangedProvider = locationConnectionChangedProvider;
    assert bleConnectionChangedProvider != null;
    this.bleConnectionChangedProvider = bleConnectionChangedProvider;
    assert zoneDelegateProvider != null;
    this.zoneDelegateProvider = zoneDelegateProvider;
    assert tilesDelegateProvider != null;
    this.tilesDelegateProvider = tilesDelegateProvider;
    assert notificationsDelegateProvider != null;
    this.notificationsDelegateProvider = notificationsDelegateProvider;
    assert dateProviderProvider != null;
    this.dateProviderProvider = dateProviderProvider;
    assert geofenceControllerDelegateProvider != null;
    this.geofenceControllerDelegateProvider = geofenceControllerDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert analyticsDelegateProvider != null;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    assert smartAlertFeatureManagerProvider != null;
    this.smartAlertFeatureManagerProvider = smartAlertFeatureManagerProvider;
    assert notificationCenterDelegateProvider != null;
    this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
    assert trustedPlaceManagerProvider != null;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    assert tileLocationClientProvider != null;
    this.tileLocationClientProvider = tileLocationClientProvider;
    assert geocoderDelegateProvider != null;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
  }

  /**
   * Static entry point with the constructor's exact parameter list; it adds no logic beyond
   * calling the constructor.
   */
  public static Factory<KeySmartAlertManager> create(
      MembersInjector<KeySmartAlertManager> membersInjector,
      Provider<Context> contextProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ConnectionChangedListener<LocationConnectionChangedListener>>
          locationConnectionChangedProvider,
      Provider<ConnectionChangedListener<BleConnectionChangedListener>>
          bleConnectionChangedProvider,
      Provider<ZoneDelegate> zoneDelegateProvider,
      Provider<TilesDelegate> tilesDelegateProvider,
      Provider<NotificationsDelegate> notificationsDelegateProvider,
      Provider<DateProvider> dateProviderProvider,
      Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AnalyticsDelegate> analyticsDelegateProvider,
      Provider<SmartAlertFeatureManager> smartAlertFeatureManagerProvider,
      Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
      Provider<TrustedPlaceManager> trustedPlaceManagerProvider,
      Provider<TileLocationClient> tileLocationClientProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider) {
    // Arguments are passed straight through, in the same order they were received.
    return new KeySmartAlertManager_Factory(
        membersInjector,
        contextProvider,
        appPoliciesDelegateProvider,
        locationConnectionChangedProvider,
        bleConnectionChangedProvider,
        zoneDelegateProvider,
        tilesDelegateProvider,
        notificationsDelegateProvider,
        dateProviderProvider,
        geofenceControllerDelegateProvider,
        persistenceDelegateProvider,
        tileEventAnalyticsDelegateProvider,
        analyticsDelegateProvider,
        smartAlertFeatureManagerProvider,
        notificationCenterDelegateProvider,
        trustedPlaceManagerProvider,
        tileLocationClientProvider,
        geocoderDelegateProvider);
  }

  @Override
  public Object get() {
    // Each call builds a new manager, as createInstance shows.
    return createInstance();
  }

  public KeySmartAlertManager createInstance() {
    // The manager constructor runs, and so registers its listeners, before the members injector
    // sees the instance; injectMembers then returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new KeySmartAlertManager(
            contextProvider.get(),
            appPoliciesDelegateProvider.get(),
            locationConnectionChangedProvider.get(),
            bleConnectionChangedProvider.get(),
            zoneDelegateProvider.get(),
            tilesDelegateProvider.get(),
            notificationsDelegateProvider.get(),
            dateProviderProvider.get(),
            geofenceControllerDelegateProvider.get(),
            persistenceDelegateProvider.get(),
            tileEventAnalyticsDelegateProvider.get(),
            analyticsDelegateProvider.get(),
            smartAlertFeatureManagerProvider.get(),
            notificationCenterDelegateProvider.get(),
            trustedPlaceManagerProvider.get(),
            tileLocationClientProvider.get(),
            geocoderDelegateProvider.get()));
  }
}
