/*
 * Gates fused location calls behind a runtime permission check: on Marshmallow and later without
 * location permission, reads return null and update requests are skipped with a debug log, while
 * older versions go straight to FusedLocationApi through the wrapped GoogleApiClient.
 */
package com.garnoto.tile.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

public class LocationWrapper {

    private Context context;

    public LocationWrapper(Context context) {
        this.context = context;
    }

    /**
     * Returns null when permission is missing, and otherwise whatever FusedLocationApi gives back,
     * which can itself be null when no fix is known, so callers must handle null either way.
     */
    public Location getLastLocation(GoogleApiClientWrapper apiClientWrapper) {
        Location location = null;
        if (GeneralUtils.isAtLeastMarshmallow() && !LocationUtils.hasLocationPermission(context)) {
            MasterLog.debug("LOCATION WRAPPER", "Permission not granted! Can't get Last Location.");
        } else {
            location = LocationServices.FusedLocationApi.getLastLocation(apiClientWrapper.getGoogleApiClient());
        }
        return location;
    }

    public void requestLocationUpdates(GoogleApiClientWrapper apiClientWrapper,
                                       LocationRequest mLocationRequest,
                                       LocationListener listener) {
        if (GeneralUtils.isAtLeastMarshmallow() && !LocationUtils.hasLocationPermission(context)) {
            MasterLog.debug("LOCATION WRAPPER", "Permission not granted! Can't request Location Updates");
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClientWrapper.getGoogleApiClient(),
                    mLocationRequest,
                    listener
            );
        }
    }

    /**
     * No permission check here, so listeners added earlier can still be removed after permission
     * is revoked.
     */
    public void removeLocationUpdates(GoogleApiClientWrapper apiClientWrapper, LocationListener listener) {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                apiClientWrapper.getGoogleApiClient(),
                listener
        );
    }
}
