package com.garnoto.tile.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.maps.model.LatLng;
import com.pelsaza.android.data.table.TileLocation;
import com.pelsaza.utils.GeneralUtils;

public class LocationUtils {

    private LocationUtils() {
    }

    /**
     * Fine location granted.
     */
    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasForegroundLocationPermission(Context context) {
        return hasLocationPermission(context);
    }

    public static boolean hasBackgroundLocation(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the device location setting is on. A missing location service counts as off.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    public static boolean isLocationServiceEnabled(Context context) {
        return isLocationEnabled(context);
    }

    public static boolean isLocationServicesEnabled(Context context) {
        return isLocationEnabled(context);
    }

    /**
     * Location can be read: the permission is granted and the location setting is on.
     */
    public static boolean isLocationAvailable(Context context) {
        return hasLocationPermission(context) && isLocationEnabled(context);
    }

    /**
     * Distance in meters between two points.
     */
    public static double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    public static double distanceBetween(double latitude, double longitude, Location location) {
        return distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude());
    }

    /**
     * True when a fix at (latitude, longitude) with the given accuracy in meters may lie inside the
     * geofence, a Location whose accuracy holds the geofence radius: the fix's accuracy circle
     * reaches the geofence circle. False when there is no geofence.
     */
    public static boolean isLocationInsideGeofence(double latitude, double longitude, float accuracy, Location geofence) {
        if (geofence == null) {
            return false;
        }
        return distanceBetween(latitude, longitude, geofence) - accuracy <= geofence.getAccuracy();
    }

    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        return distanceBetween(lat1, lon1, lat2, lon2);
    }

    /**
     * Null for a null location.
     */
    public static LatLng toLatLng(Location location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Opens a maps app at the given point (a geo: intent with the point as the query, so a pin is
     * shown).
     */
    public static void openInMaps(Context context, double latitude, double longitude) {
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Whether the tile location holds real coordinates (not null and not the 0,0 "no location").
     */
    public static boolean isValidLocation(TileLocation tileLocation) {
        return tileLocation != null
                && GeneralUtils.isValidLocation(tileLocation.getLatitude(), tileLocation.getLongitude());
    }

    /**
     * Opens the system location settings.
     */
    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
