/*
 * Builds the geofences registered around one location: a ring of concentric circles whose radius
 * grows by a rising step, then three fixed circles of radius 80 set on the corners of a triangle
 * around the point. Every geofence fires on exit only and never expires. Sizes and the circle
 * count are read from the feature manager on each call, so a settings change applies to the next
 * list built. Request ids run 0__, 1__, ... across both groups, so a list holds count + 3
 * geofences.
 */
package com.garnoto.tile.location.locationupdate;

import android.location.Location;
import androidx.core.util.Pair;

import com.google.android.gms.location.Geofence;
import com.garnoto.tile.location.AndroidOLocationFeatureManager;
import com.garnoto.tile.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class GeofenceFactory {

    // vertices of an equilateral triangle centred on the location
    private static final double[][] geofenceOffsets = {
            {-40, -40 / Math.sqrt(3)},
            {40, -40 / Math.sqrt(3)},
            {0, 80 / Math.sqrt(3)}
    };

    private AndroidOLocationFeatureManager featureManager;

    public GeofenceFactory(AndroidOLocationFeatureManager featureManager) {
        this.featureManager = featureManager;
    }

    public List<Geofence> createGeofences(Location location) {
        List<Geofence> geofences = new ArrayList<>();
        int requestId = 0;

        // create circular geofences of growing radius
        float radius = featureManager.getGeofenceInitialRadius();
        float radiusStep = featureManager.getGeofenceRadiusStep();
        float radiusStepIncrease = featureManager.getGeofenceRadiusStepIncrease();
        // A count of zero or less skips the ring and leaves only the three triangle geofences.
        int circularGeofencesNumber = featureManager.getCircularGeofenceCount();
        double lat = location.getLatitude();
        double lng = location.getLongitude();

        for (int i = 0; i < circularGeofencesNumber; i++) {
            // The step grows on each pass: with initial 100, step 50 and increase 10 the radii are
            // 150, 210 and 280.
            radius = radius + radiusStep + i * radiusStepIncrease;
            geofences.add((new Geofence.Builder()
                    .setRequestId(requestId++ + "__")
                    .setCircularRegion(
                            lat,
                            lng,
                            radius
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()));
        }

        // create geofences around the triangle's vertices
        Pair<Double, Double> latLng;
        // Each offset row goes to LocationUtils.offsetLocation; every vertex lies 80/√3 ≈ 46.2
        // from the centre, and the sides are 80 long, in the offset's units.
        for (int i = 0; i < geofenceOffsets.length; i++) {
            latLng = LocationUtils.offsetLocation(lat, lng, geofenceOffsets[i][0], geofenceOffsets[i][1]);
            geofences.add((new Geofence.Builder()
                    .setRequestId(requestId++ + "__")
                    .setCircularRegion(
                            latLng.first,
                            latLng.second,
                            80f
                    )
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .build()));
        }

        return geofences;
    }
}
