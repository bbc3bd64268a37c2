/*
 * Derives location states from LocationUtils.getLocationMode, which is read again on each property
 * access. It opens the system location settings only when location is off.
 */
package com.pelsaza.utils.common

import android.content.Context
import android.content.Intent
import android.provider.Settings

class LocationPermissionHelperImpl(private val context: Context) : LocationPermissionHelper {

    val locationMode: Int
        get() = LocationUtils.getLocationMode(context)

    /**
     * True for high accuracy or mode 4. Sensors-only counts as usable only in
     * isSensorOrHighAccuracy.
     */
    val isLocationUsable: Boolean
        get() = locationMode in arrayOf(
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY,
            4
        )

    val isBatterySavingMode: Boolean
        get() = locationMode == 4

    val isSensorOrHighAccuracy: Boolean
        get() = locationMode in arrayOf(
            Settings.Secure.LOCATION_MODE_HIGH_ACCURACY,
            Settings.Secure.LOCATION_MODE_SENSORS_ONLY
        )

    /**
     * Returns true when it launched the settings screen, and false when LocationUtils reports
     * location already enabled. NEW_TASK lets a non-Activity context start the screen.
     */
    fun openLocationSettings(): Boolean {
        if (!LocationUtils.isLocationEnabled(context)) {
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return true
        }
        return false
    }
}
