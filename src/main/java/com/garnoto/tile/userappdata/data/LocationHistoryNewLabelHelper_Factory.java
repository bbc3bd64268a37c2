/*
 * Produces LocationHistoryNewLabelHelper instances that combine a UserAppDataDelegate with a
 * LocationHistoryFeatureDelegate. Both providers are captured at construction and resolved only
 * when get() runs, so each new helper receives whatever the providers return at that time.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

import javax.inject.Provider;

public final class LocationHistoryNewLabelHelper_Factory implements Provider {
    public final Provider<UserAppDataDelegate> userAppDataDelegateProvider;
    public final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

    public LocationHistoryNewLabelHelper_Factory(Provider<UserAppDataDelegate> userAppDataDelegateProvider,
                                                 Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider) {
        this.userAppDataDelegateProvider = userAppDataDelegateProvider;
        this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    }

    @Override
    public Object get() {
        // Resolves the user app data delegate before the feature delegate, then returns the new
        // helper as Object.
        return new LocationHistoryNewLabelHelper(userAppDataDelegateProvider.get(),
                locationHistoryFeatureDelegateProvider.get());
    }
}
