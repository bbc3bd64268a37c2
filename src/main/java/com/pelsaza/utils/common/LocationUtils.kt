package com.pelsaza.utils.common

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.pelsaza.utils.GeneralUtils
import timber.log.Timber

/**
 * Location service and location permission checks.
 */
object LocationUtils {

    /**
     * The mode LocationPermissionHelperImpl and the permission screens read: the permission state
     * below (4, precise always, is the usable one).
     */
    @JvmStatic
    fun getLocationMode(context: Context): Int = getLocationPermissionState(context)

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    @JvmStatic
    fun isLocationServiceEnabled(context: Context): Boolean = isLocationEnabled(context)

    private fun granted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private fun hasForegroundPermission(context: Context): Boolean =
        granted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun hasBackgroundPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    /**
     * In the foreground a fine or coarse grant is enough; in the background the background
     * grant is needed as well.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context, isForeground: Boolean): Boolean =
        hasForegroundPermission(context) && (isForeground || hasBackgroundPermission(context))

    /** Location is on and the app may read it in its current state. */
    @JvmStatic
    fun hasLocationAccess(context: Context, isAppOpen: Boolean): Boolean =
        isLocationEnabled(context) && hasLocationPermission(context, isAppOpen)

    /**
     * 0 denied, 1 approximate, 2 approximate always, 3 precise while in use, 4 precise always.
     */
    @JvmStatic
    fun getLocationPermissionState(context: Context): Int {
        val fine = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        val background = hasBackgroundPermission(context)
        return when {
            fine && background -> 4
            fine -> 3
            coarse && background -> 2
            coarse -> 1
            else -> 0
        }
    }

    /**
     * Sanity check of a fix before it is handed on: logs a fix without accuracy, with invalid
     * or (0, 0) coordinates, or with a time ahead of the wall clock. Returns whether it looked sane.
     */
    @JvmStatic
    fun checkLocation(location: Location): Boolean {
        var sane = true
        if (!location.hasAccuracy()) {
            Timber.w("Location has no accuracy: provider=${location.provider}")
            sane = false
        }
        if (!GeneralUtils.isValidCoordinate(location.latitude, location.longitude) ||
            GeneralUtils.isDefaultCoordinate(location.latitude, location.longitude)
        ) {
            Timber.w("Location has invalid coordinates: provider=${location.provider}")
            sane = false
        }
        val now = System.currentTimeMillis()
        if (location.time > now + FUTURE_TIME_TOLERANCE_MILLIS) {
            Timber.w("Location time is in the future: time=${location.time} now=$now")
            sane = false
        }
        return sane
    }

    /** A received fix is checked (and logged) before the listeners get it. */
    @JvmStatic
    fun processLocation(location: Location) {
        checkLocation(location)
    }

    private const val FUTURE_TIME_TOLERANCE_MILLIS = 60_000L
}
