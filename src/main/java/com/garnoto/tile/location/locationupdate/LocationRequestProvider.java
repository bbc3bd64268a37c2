/*
 * Holds two prebuilt fused location requests, high accuracy for the foreground and balanced power
 * for the background, and hands one out by type number.
 */
package com.garnoto.tile.location.locationupdate;

import com.google.android.gms.location.LocationRequest;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;

public class LocationRequestProvider {

    private final LocationRequest highAccuracyRequest;
    private final LocationRequest balancedRequest;

    /**
     * The intervals are read from the feature manager only once, here, so this instance does not
     * see later changes to those settings.
     */
    LocationRequestProvider(AndroidOLocationFeatureManager featureManager) {
        highAccuracyRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(featureManager.getForegroundInterval())
                .setFastestInterval(featureManager.getForegroundFastestInterval());
        balancedRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(featureManager.getBackgroundInterval())
                .setFastestInterval(featureManager.getBackgroundFastestInterval());
    }

    LocationRequest getRequest(int reqType) {

        // Only 1 selects the high-accuracy request; 0 and every other value fall through to the
        // balanced one. Each call returns the same object.
        switch (reqType) {
            // foreground request
            case 1:
                return highAccuracyRequest;
            default:
                return balancedRequest;
        }
    }
}
