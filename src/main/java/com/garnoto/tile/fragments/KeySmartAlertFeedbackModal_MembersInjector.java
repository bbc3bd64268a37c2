/*
 * Supplies KeySmartAlertFeedbackModal with its geocoder, notification-center, persistence and geo
 * utility dependencies from four providers. The constructor and create store the providers and
 * check them for null only when assertions are enabled. injectMembers casts the given object and
 * hands it to injectFields, which throws on null and otherwise assigns each field from its
 * provider's get.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.responsibilities.GeocoderDelegate;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeySmartAlertFeedbackModal_MembersInjector implements MembersInjector {

    private final Provider<GeocoderDelegate> geocoderDelegateProvider;
    private final Provider<NotificationCenterDelegate> notificationCenterDelegateProvider;
    private final Provider<PersistenceDelegate> persistenceDelegateProvider;
    private final Provider<GeoUtils> geoUtilsProvider;

    @Override
    public void injectMembers(Object instance) {
       // Any object other than a KeySmartAlertFeedbackModal makes this cast throw
       // ClassCastException.
       injectFields((KeySmartAlertFeedbackModal) instance);
    }

    public KeySmartAlertFeedbackModal_MembersInjector(
            Provider<GeocoderDelegate> geocoderDelegateProvider,
            Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<GeoUtils> geoUtilsProvider) {
        // Java assert statements run only with assertions enabled, so without them a null provider
        // passes here and fails later, at get.
        assert geocoderDelegateProvider != null;
        this.geocoderDelegateProvider = geocoderDelegateProvider;
        assert notificationCenterDelegateProvider != null;
        this.notificationCenterDelegateProvider = notificationCenterDelegateProvider;
        assert persistenceDelegateProvider != null;
        this.persistenceDelegateProvider = persistenceDelegateProvider;
        assert geoUtilsProvider != null;
        this.geoUtilsProvider = geoUtilsProvider;
    }

    public static MembersInjector<KeySmartAlertFeedbackModal> create(
            Provider<GeocoderDelegate> geocoderDelegateProvider,
            Provider<NotificationCenterDelegate> notificationCenterDelegateProvider,
            Provider<PersistenceDelegate> persistenceDelegateProvider,
            Provider<GeoUtils> geoUtilsProvider) {
        return new KeySmartAlertFeedbackModal_MembersInjector(
                geocoderDelegateProvider,
                notificationCenterDelegateProvider,
                persistenceDelegateProvider,
                geoUtilsProvider);
    }

    public void injectFields(KeySmartAlertFeedbackModal instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get call happens on every injection, so the modal receives whatever instance the
        // provider returns at that moment, which may be a new one each time.
        instance.geocoderDelegate = geocoderDelegateProvider.get();
        instance.notificationCenterDelegate = notificationCenterDelegateProvider.get();
        instance.persistenceDelegate = persistenceDelegateProvider.get();
        instance.geoUtils = geoUtilsProvider.get();
    }
}
