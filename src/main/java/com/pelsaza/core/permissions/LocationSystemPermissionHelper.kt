package com.pelsaza.core.permissions

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.pelsaza.utils.common.LocationUtils
import timber.log.Timber

/**
 * Leads the user to the location permission from a banner or prompt: with location services off
 * to the location settings, else to the app's location permission. It works from the application
 * context, so the system screens are opened through the notifications delegate.
 */
class LocationSystemPermissionHelper(
    private val sharedPreferences: SharedPreferences,
    private val bleAccessHelper: BleAccessHelper,
    private val analyticsLocationPermissionHelper: AnalyticsLocationPermissionHelper,
    private val notificationsDelegate: NotificationsDelegate,
    private val context: Context
) {

    /** Location is on and the app may read it in the background too. */
    val isLocationPermissionGranted: Boolean
        get() = LocationUtils.hasLocationAccess(context, false)

    fun requestLocationPermission(source: String) {
        Timber.i(
            "requestLocationPermission source=$source state=${analyticsLocationPermissionHelper.getLocationPermissionState()} " +
                "bleAccess=${bleAccessHelper.canAccessBle()}"
        )
        sharedPreferences.edit {
            putString(LAST_LOCATION_PERMISSION_REQUEST_SOURCE, source)
        }
        if (!LocationUtils.isLocationEnabled(context)) {
            notificationsDelegate.goToLocationSettings()
        } else {
            notificationsDelegate.goToLocationPermissions()
        }
    }

    companion object {
        const val LAST_LOCATION_PERMISSION_REQUEST_SOURCE = "LAST_LOCATION_PERMISSION_REQUEST_SOURCE"
    }
}
